package unnamed

import kotlinx.coroutines.flow.update

class MerchantCommissionSuccessHandler(val viewModel: DataViewModel) {

    suspend fun handle(result: Resource.ResourceState<MerchantCommissionDetails, *>) {
        // Loading and Failure leave uiState untouched. Only Success replaces it.
        when (result) {
            is Resource.ResourceState.Loading -> return

            is Resource.ResourceState.ResourceSuccess -> {
                val merchantCommissionDetails = result.data
                viewModel.uiState.update {
                    // This replaces the whole state with the first field false. Null commissions
                    // stay null rather than becoming an empty list.
                    State3(
                        false,
                        merchantCommissionDetails.commissions?.map { merchantCommissionDetailsObject ->
                            MerchantCommissionUiModel(
                                iconUrl = merchantCommissionDetailsObject.iconUrl,
                                title = merchantCommissionDetailsObject.title,
                                enabled = merchantCommissionDetailsObject.enabled,
                                disableHint = merchantCommissionDetailsObject.disableHint,
                                actionUrl = merchantCommissionDetailsObject.actionUrl
                            )
                        }
                    )
                }
            }

            is Resource.ResourceState.Failure -> Unit
        }
    }
}
