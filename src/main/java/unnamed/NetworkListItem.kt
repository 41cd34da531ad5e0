package unnamed

/**
 * One row of a selectable list (ItemComposables.ItemRow): its label, its test tag, whether it can
 * be selected, and what a click does.
 */
data class NetworkListItem(
    val label: UiText,
    val tag: String,
    val isSelectable: Boolean,
    val onClick: () -> Unit,
)
