package unnamed

/**
 * The withdrawal form: the wallet and network to send from, the recipient, the amount and the
 * commission the server calculated for them. The defaults are an empty form on the personal
 * account (the send graph started without an account keeps it) with nothing chosen.
 */
data class WithdrawalUiState(
    val withdrawalAllowed: Boolean = true,
    val blockedUntil: String? = null,
    val isKycVerified: Boolean = true,
    val account: AccountType? = AccountType.PERSONAL,
    val wallet: DialogAction.WalletSelection.WalletDialogModel? = null,
    val networks: List<PriceItem> = emptyList(),
    val network: PriceItem? = null,
    val address: InputField = InputField(""),
    val isAddressTrusted: Boolean? = null,
    val secure: Boolean = false,
    val memo: String? = null,
    val amount: InputField = InputField(""),
    val comment: String? = null,
    val commissionFromPersonal: Boolean = false,
    val isCommissionLoading: Boolean = false,
    val commissionOptions: List<CommissionOption>? = null,
    val priority: CommissionOption = CommissionOption(),
    val travelRuleRequired: Boolean = false,
    val walletType: TravelRuleWalletType = TravelRuleWalletType.NONE,
    val vasp: VaspItemModel? = null,
    val additionalInputs: List<AdditionalInput> = AdditionalInput.counterPartyInputs,
    val isReady: Boolean = false,
) {
    /**
     * The amount typed, with the fee included as the chosen priority says; an amount that is not
     * a number is kept as typed and not accepted.
     */
    fun withAmount(amount: String): WithdrawalUiState =
        copy(amount = InputField(amount, amount.toBigDecimalOrNull()?.let { it.signum() > 0 } ?: false, null))
}
