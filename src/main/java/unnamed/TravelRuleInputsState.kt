/*
 * Immutable input state whose defaults start in checking mode, with no wallet type or exchange and
 * with the factory's default inputs.
 */
package unnamed

data class TravelRuleInputsState(
    val travelRuleInputsChecking: Boolean = true,
    val additionalInputs: List<AdditionalInput> = AdditionalInput.AdditionalInputFactory.of(null),
    val walletType: TravelRuleWalletType = TravelRuleWalletType.NONE,
    val selectedExchange: VaspItemModel? = null,
    val isLoading: Boolean = false
) {
    /**
     * The string starts with State rather than the class name, so logs show State(...).
     */
    override fun toString(): String =
        "State(travelRuleInputsChecking=$travelRuleInputsChecking, additionalInputs=$additionalInputs, " +
            "walletType=$walletType, selectedExchange=$selectedExchange, isLoading=$isLoading)"
}
