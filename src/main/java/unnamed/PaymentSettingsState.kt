/*
 * Screen state for payment settings, which starts out loading with empty data. copyAsLoading
 * restarts loading and clears the error flag. afterFailure ends loading and sets the error while
 * keeping the loaded data. isAvailable is false only for REJECT and BLOCKED statuses.
 */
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
    val isError: Boolean = false,
) {
    fun copyAsLoading() = copy(isLoading = true, isError = false)

    companion object {
        /** The state once a source failed: loading ends, what was loaded stays, the failure is shown. */
        fun afterFailure(state: PaymentSettingsState) = state.copy(isLoading = false, isError = true)
    }

    fun isAvailable(): Boolean {
        return when (model.status) {
            ProjectStatus.REJECT, ProjectStatus.BLOCKED -> false
            else -> true
        }
    }
}
