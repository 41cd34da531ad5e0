/*
 * Turns the result of an add-coin request into form state on the view model. Loading and success
 * leave the state untouched. An unhandled failure clears the loading flag and raises the error
 * flag; when the error is a CoinFormErrorsModel, it also attaches each message to its matching
 * form field.
 */
package unnamed

import kotlinx.coroutines.flow.update

class AddCoinStateUpdater(
    private val viewModel: RequestCoinViewModel,
) {
    suspend fun update(result: Resource.ResourceState<*, *>) {
        when (val newState = result) {
            is Resource.ResourceState.Loading, is Resource.ResourceState.ResourceSuccess -> {}

            is Resource.ResourceState.Failure -> {
                // Failures already marked handled leave the state exactly as it is.
                if (!newState.isHandled) {
                    when (val errors = newState.error) {
                        is CoinFormErrorsModel -> viewModel.mutableState.update {
                            // Each field gets its own message wrapped as UiText.Str, or null when
                            // the model has none for that field. update applies the copy
                            // atomically to the flow's current value.
                            it.copy(
                                isLoading = false,
                                isError = true,
                                blockchainName = it.blockchainName.withError(
                                    errors.blockchain?.let { text -> UiText.Str(text) },
                                ),
                                hash = it.hash.withError(errors.hash?.let { text -> UiText.Str(text) }),
                                coinOrToken = it.coinOrToken.withError(errors.coin?.let { text -> UiText.Str(text) }),
                                description = it.description.withError(
                                    errors.description?.let { text -> UiText.Str(text) },
                                ),
                            )
                        }

                        else -> viewModel.mutableState.update {
                            it.copy(
                                isLoading = false,
                                isError = true,
                            )
                        }
                    }
                }
            }
        }
    }
}
