package unnamed

/**
 * One item of the bottom bar: its icons when selected and not, its title and the tab it opens.
 */
data class BottomTabItem(
    val selectedRes: Int,
    val unselectedRes: Int,
    val title: Int,
    val destination: BottomTab,
)
