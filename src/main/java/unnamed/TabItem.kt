package unnamed

/** One tab of [Tabs]: whether it is selected, its title, and what a tap does. */
data class TabItem(
    val selected: Boolean,
    val title: String,
    val onClick: () -> Unit,
)
