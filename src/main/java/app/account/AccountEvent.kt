package app.account

/** the account (login) state changed; posted on the bus */
class AccountEvent
