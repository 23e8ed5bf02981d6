package app.crossword.ui

/** The crossword page's settings: a reward cell every [interval] levels. */
data class CrosswordConfig(val interval: Int)
