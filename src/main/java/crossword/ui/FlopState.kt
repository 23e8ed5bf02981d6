package crossword.ui

/** A flip card's animation state: idle, waiting for its pulse, to be flipped, flipping. */
enum class FlopState {
    STILLNESS, STANDBY, FLOP, RUNNING
}
