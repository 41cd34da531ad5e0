package unnamed

/** The wallet chooser was opened for the coin [screenType] (its code). */
data class ScreenTypeEvent(val screenType: String)
