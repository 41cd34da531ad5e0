package unnamed

/** What the two-factor settings screen tells its view model: it started (or resumed), or the switch was tapped. */
sealed interface TwoFactorSettingsEvent {
    data object ScreenStarted : TwoFactorSettingsEvent

    data object SwitchClicked : TwoFactorSettingsEvent
}
