package event

/** Asks a screen still on the back stack (the login page) to close. */
data class FinishEvent(val finish: Boolean)
