/*
 * Calls service.fetchWallet with the request and maps the outcome. Failed emits its businessError
 * through emitData, and Success hands result.data to collectData.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class RequestHandler3(
    val service: WalletDataSource
) : SuspendFunction<String, String, CreateLimitOrderRequest>() {
    override suspend fun factory(scope: FlowCollector<Resource.ResourceState<String, String>>, input: CreateLimitOrderRequest) {
        when (val result = service.fetchWallet(input)) {
            is Result2.Failed -> emitData(scope, result.businessError)
            is Result2.Success -> collectData(scope, result.data)
        }
    }
}
