package unnamed

data class TravelRuleInputsState(
    val travelRuleInputsChecking: Boolean = true,
    val additionalInputs: List<AdditionalInput> = AdditionalInput.of(null),
    val walletType: WalletType2 = WalletType2.NONE,
    val selectedExchange: VaspItemModel? = null,
    val isLoading: Boolean = false
) {
    /**
     * Labels the output "State" instead of the class name, and still lists every property.
     */
    override fun toString(): String =
        "State(travelRuleInputsChecking=$travelRuleInputsChecking, additionalInputs=$additionalInputs, " +
            "walletType=$walletType, selectedExchange=$selectedExchange, isLoading=$isLoading)"
}
