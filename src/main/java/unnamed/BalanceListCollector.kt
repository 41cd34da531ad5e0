/*
 * Fetches the list for the given batch items. A failure emits its business error, or a default
 * CodeConfirmErrorModel when that error is null. Success emits Unit.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class BalanceListCollector(
    private val source: PayoutRepository,
) : PaginatedUseCaseBase<Unit, CodeConfirmErrorModel, List<BatchItem>>() {
    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<Unit, CodeConfirmErrorModel>>, parameter: List<BatchItem>) {
        when (val fetchResult = source.fetchList(parameter)) {
            is Result2.Failed -> {
                val error = fetchResult.businessError ?: CodeConfirmErrorModel()
                emitData(collector, error)
            }
            is Result2.Success -> emitValue(collector, Unit)
        }
    }
}
