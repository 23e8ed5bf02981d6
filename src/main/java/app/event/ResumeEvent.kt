package app.event

/** posted on the bus when the app comes back to the foreground */
class ResumeEvent
