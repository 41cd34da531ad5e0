/*
 * Updates the view model's settings state from four resource results. A failure of general
 * settings or merchant info replaces the state with afterFailure applied to it. Success of all
 * four replaces it with a new PaymentSettingsState built from their data. Both updates are
 * compare-and-set retry loops, so if the state changes concurrently, the loop rereads it and
 * recomputes instead of overwriting the change.
 */
package unnamed

class GeneralSettingsInitCoroutine(val viewModel: MerchantSettingsViewModel,
                                   val sourceName: String) {
    suspend operator fun invoke(generalSettings: Resource.ResourceState<MerchantGeneralSettingsModel, String>,
                                merchantInfo: Resource.ResourceState<MerchantInfoModel, String>,
                                merchantCurrencies: Resource.ResourceState<MerchantCurrenciesDataModel, String>,
                                convertPairs: Resource.ResourceState<ConvertPairsModel, String>) {
        // A failure of currencies or convert pairs alone matches neither branch and leaves the
        // state as it is.
        if (generalSettings is Resource.ResourceState.Failure ||
            merchantInfo is Resource.ResourceState.Failure) {
            val failedState = this.viewModel.settingsState
            do {
                val currentValue = failedState.value
            } while (!failedState.compareAndSet(currentValue, PaymentSettingsState.afterFailure(currentValue)))
        }
        // The currency data is split into list, maxDiscount and maxCommission, and the
        // convert-pair enabled count is stored as a decimal string, so 3 becomes "3".
        if (generalSettings is Resource.ResourceState.ResourceSuccess
            && merchantInfo is Resource.ResourceState.ResourceSuccess
            && merchantCurrencies is Resource.ResourceState.ResourceSuccess
            && convertPairs is Resource.ResourceState.ResourceSuccess) {
            val settingsState = this.viewModel.settingsState
            do {
                val initValue = settingsState.value
            } while (!settingsState.compareAndSet(initValue, PaymentSettingsState(false, this.sourceName,
                    generalSettings.data, merchantInfo.data, merchantCurrencies.data.list,
                    merchantCurrencies.data.maxDiscount, merchantCurrencies.data.maxCommission, convertPairs.data.enabledCount.toString())))
        }
    }
}
