package unnamed

/** A key a screen's navigator acts on: a screen to open or a dialog to show with its config. */
interface NavigationKey
