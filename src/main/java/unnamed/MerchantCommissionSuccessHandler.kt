/*
 * Turns the result of a commission request into the view model's `uiState`. Only a success changes
 * the state, while loading and failure leave the current state as it is.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal class MerchantCommissionSuccessHandler(val viewModel: MerchantCommissionViewModel) {

    suspend fun handle(result: Resource.ResourceState<List<CommissionItem>, *>) {
        // Because failure is ignored, an error after an earlier success keeps the old commission
        // list on screen.
        when (result) {
            is Resource.ResourceState.Loading -> return

            is Resource.ResourceState.ResourceSuccess -> {
                // Each `CommissionItem` becomes one UI row, in the same order, so an empty
                // response gives an empty list rather than leaving earlier rows.
                val commissions = result.data
                viewModel.uiState.update {
                    // This replaces the whole state with the first field false. The server gives
                    // each currency and network its payment commission percent only.
                    MerchantCommissionState(
                        false,
                        commissions.map { commission ->
                            MerchantCommissionUiModel(
                                currency = commission.currencyCode,
                                currencyIconUrl = null,
                                network = commission.networkCode,
                                payment = MerchantCommission.Payment(percent = commission.commission),
                                payout = null,
                            )
                        }
                    )
                }
            }

            is Resource.ResourceState.Failure -> Unit
        }
    }
}
