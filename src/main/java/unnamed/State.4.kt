package unnamed

/**
 * Defaults give the first state: unchecked, disabled, no items and INIT content.
 */
data class State(
    val checked: Boolean = false,
    val enabled: Boolean = false,
    val items: List<AddressItem> = emptyList(),
    val isAddressesAndButtonVisible: Boolean = false,
    val contentState: SwitchState = SwitchState.INIT,
)
