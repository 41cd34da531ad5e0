package unnamed

/** What the spot screen's pages are given to navigate with. */
interface SpotTabsNavigator
