package app.login

/** the login state changed; posted on the bus */
class LoginStateEvent
