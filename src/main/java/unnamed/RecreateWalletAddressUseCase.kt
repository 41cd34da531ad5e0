package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A new deposit address of a wallet on a network: the server makes it (PayoutApi
 * `v1/user/wallet-address/recreate`) and it is emitted as the model the generate-address screen
 * takes back to the receive screen; a refusal is emitted as a failure without a message.
 */
internal class RecreateWalletAddressUseCase(
    private val repository: PayoutRepository,
) : SuspendFunction<RecreateWalletAddressModel, String, RecreateWalletAddressUseCaseData>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<RecreateWalletAddressModel, String>>,
        params: RecreateWalletAddressUseCaseData,
    ) {
        when (val result = repository.requestAddress(params.walletUuid.orEmpty(), params.networkCode.orEmpty())) {
            is Result2.Success -> collectData(collector, result.data.result?.let {
                RecreateWalletAddressModel(address = it.address, network = it.network)
            })
            is Result2.Failed -> emitData(collector, null)
        }
    }
}
