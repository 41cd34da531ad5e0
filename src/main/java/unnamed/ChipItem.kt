package unnamed

/** One chip of a filter dialog's group: the values [ids] it stands for, its [title], and whether it is [selected]. */
data class ChipItem(val ids: List<String>, val title: UiText, val selected: Boolean)
