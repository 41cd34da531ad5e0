package unnamed

/**
 * A tap on a bottom bar item: the tab already shown gets [onReselect] (the long-click callback),
 * any other tab [onClick].
 */
class TabClickHandler(
    private val isSelected: Boolean,
    private val onClick: (BottomTab) -> Unit,
    private val tab: BottomTabItem,
    private val onReselect: (BottomTab) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (isSelected) onReselect(tab.destination) else onClick(tab.destination)
    }
}
