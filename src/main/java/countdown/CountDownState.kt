package countdown

/** CountDownTimer's states. */
enum class CountDownState {
    START, PAUSE, FINISH
}
