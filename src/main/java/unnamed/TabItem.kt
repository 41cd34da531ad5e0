package unnamed

/** One tab of a segmented tab row: its title, whether it is the selected one, and its click. */
data class TabItem(
    val isSelected: Boolean,
    val title: UiText,
    val onClick: () -> Unit,
)
