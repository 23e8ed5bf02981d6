package app.crossword.ui

/** A level cell's state on the crossword page. */
enum class AnswerState {
    UNANSWERED, CURRENT, ANSWERED
}
