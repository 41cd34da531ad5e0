package unnamed

/** What PIN creation asks its callback to do once it is over. */
internal sealed interface PinCodeCreateEffects {
    data object Close : PinCodeCreateEffects
    data object NavigateToSettings : PinCodeCreateEffects
    data object LoggedOut : PinCodeCreateEffects
}
