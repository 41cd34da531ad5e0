/*
 * Holds form flags, whitelist items, the code-check type and the switch state. The defaults give
 * an unchecked, disabled, empty form with addresses and button hidden.
 */
package unnamed

data class WithdrawalFormState(
    val checked: Boolean = false,
    val enabled: Boolean = false,
    val items: List<ApiWhitelistItem> = listOf(),
    val checkCodeType: CheckCodeType = CheckCodeType.SWITCH,
    val contentState: SwitchState = SwitchState.INIT,
    val isAddressesAndButtonVisible: Boolean = false
) {
    /**
     * Prints under the name State, not the class name, listing every field.
     */
    override fun toString(): String =
        "State(checked=$checked, enabled=$enabled, items=$items, checkCodeType=$checkCodeType, " +
            "contentState=$contentState, isAddressesAndButtonVisible=$isAddressesAndButtonVisible)"
}
