package unnamed

data class PaymentSettingsState(
    val isLoading: Boolean = true,
    val uuid: String? = null,
    val model: MerchantGeneralSettingsModel = MerchantGeneralSettingsModel(),
    val info: MerchantInfoModel? = null,
    val currencies: List<MerchantCurrenciesItemModel> = emptyList(),
    val maxDiscoount: String? = null,
    val maxCommission: String? = null,
    val autoConvertEnabledCoinCount: String = "",
) {
    fun copyAsLoading() = copy(isLoading = true)

    companion object {
        /** The state once a source failed: loading ends, what was loaded stays. */
        fun afterFailure(state: PaymentSettingsState) = state.copy(isLoading = false)
    }

    /**
     * Only REJECT and BLOCKED are unavailable; every other status, including any added later,
     * counts as available.
     */
    fun isAvailable(): Boolean {
        return when (model.status) {
            ProjectStatus.REJECT, ProjectStatus.BLOCKED -> false
            else -> true
        }
    }
}
