package unnamed

/** What the two-factor settings screen tells its view model: it started (or resumed), or the switch was tapped. */
sealed interface ScreenEvent4 {
    data object ScreenStarted : ScreenEvent4

    data object SwitchClicked : ScreenEvent4
}
