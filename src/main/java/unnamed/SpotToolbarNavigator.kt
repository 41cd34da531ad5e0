package unnamed

/** What the spot screen's header is given to navigate with. */
interface SpotToolbarNavigator
