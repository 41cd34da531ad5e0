/*
 * Runs a market convert through the repository's queryList. It passes the returned order to
 * emitValue and a failure's business error to emitData.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ConvertMarketUseCase(
    val repository: RemoteDataRepository
) : SuspendFunction<ConvertOrderModel, String, ConvertMarketUseCaseData>() {
    override suspend fun factory(
        flow: FlowCollector<Resource.ResourceState<ConvertOrderModel, String>>,
        parameters: ConvertMarketUseCaseData
    ) {
        val result = repository.queryList(
            parameters.amount,
            parameters.from,
            parameters.to,
            parameters.type
        )
        when (result) {
            is Result2.Success<*> -> {
                // A successful result whose data is null emits null through emitData and returns,
                // so emitValue is not called.
                emitValue(flow, result.data as ConvertOrderModel? ?: return emitData(flow, null))
            }

            is Result2.Failed<*> -> {
                // A failure without a business error emits null; the cast expects a String or
                // null.
                return emitData(flow, result.businessError as String?)
            }
        }
    }
}
