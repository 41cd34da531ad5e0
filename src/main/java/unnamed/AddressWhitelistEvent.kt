package unnamed

/** What the address whitelist screen (WhitelistScreen) tells AddressWhitelistViewModel. */
sealed interface AddressWhitelistEvent {
    data object ScreenStarted : AddressWhitelistEvent

    data object ShowAddressWhitelistInfo : AddressWhitelistEvent

    /** The switch was moved to [checked]: the server asks for codes. */
    data class TurnWhitelistSwitch(val checked: Boolean) : AddressWhitelistEvent

    /** The screen was left while the switch waited for its codes. */
    data object TurningSwitchCanceled : AddressWhitelistEvent

    /** [item]'s delete action: the removal is asked to be confirmed. */
    data class RemoveAddressClicked(val item: SectionModel) : AddressWhitelistEvent

    data object AddressRemoveConfirmed : AddressWhitelistEvent

    data object AddressRemoveCanceled : AddressWhitelistEvent
}
