package unnamed

/** One row of a task's details: its label, its value, and whether the value can be copied. */
data class DetailItem(val title: Int, val value: UiText, val copyable: Boolean)
