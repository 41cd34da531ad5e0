/*
 * Fetches the Google two-factor model from the wallet data source and emits it into the flow, with
 * a GOOGLE entry guaranteed in its confirmation list. factory only brings the repository into
 * scope and delegates to the private extension. The extension casts the fetch result to Result2
 * and branches on success or failure.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class GoogleProviderUseCase(
    private val repository: WalletDataSource3
) : SuspendFunction<Google2FaModel, String, Unit>() {

    override suspend fun factory(
        scope: FlowCollector<Resource.ResourceState<Google2FaModel, String>>,
        param: Unit
    ) = with(repository) {
        scope.fetchAndPrependGoogle()
    }

    private suspend fun FlowCollector<Resource.ResourceState<Google2FaModel, String>>.fetchAndPrependGoogle() {
        @Suppress("UNCHECKED_CAST")
        when (val result = repository.fetch() as Result2<Google2FaModel, *>) {
            is Result2.Success -> {
                // A success whose data is null emits nothing at all.
                result.data?.let { google: Google2FaModel ->
                    val newConfirmationList: List<ConfirmResult>? = google.confirmation?.let { confirmations ->
                        if (confirmations.isNotEmpty() && confirmations.any {
                            it.type == RequestKey.GOOGLE
                        }) {
                            confirmations
                        } else {
                            val first: ConfirmResult? = confirmations.firstOrNull()
                            listOf(
                                ConfirmResult(
                                    type = RequestKey.GOOGLE,
                                    payload = first?.payload
                                )
                            ) + confirmations
                        }
                    }
                    emitValue(this, Google2FaModel(confirmation = newConfirmationList, google2Fa = google.google2Fa))
                }
            }

            is Result2.Failed -> {
                // On failure, null data is emitted through emitData rather than an error value.
                emitData(this, null)
            }
        }
    }
}
