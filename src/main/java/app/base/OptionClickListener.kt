package app.base

/** Told which item of a list was clicked. */
fun interface OptionClickListener<E> {
    fun onOptionClick(item: E)
}
