/*
 * Fetches a merchant's commissions through the repository's fetchText call and reports them
 * through the base class's execute flow. A failure becomes an error emission and a success becomes
 * a value emission on the collector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetCommissionUseCase(
    private val coinTypeRepository: ApiCallRepository
) : PaginatedUseCaseBase<List<CommissionItem>, String, String>() {

    /** The commissions of the merchant [uuid] (v1/merchant/commission), run in [scope]. */
    fun getCommissions(uuid: String, scope: CoroutineScope): Flow<Resource.ResourceState<List<CommissionItem>, String>> =
        execute(uuid, scope)

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<CommissionItem>, String>>,
        params: String
    ) {

        when (val result = coinTypeRepository.fetchText(params)) {

            is Result2.Failed -> {
                // A failure with no business error still emits this fixed text, so an error always
                // reaches the collector.
                val error = result.businessError ?: "Something went wrong"
                emitData(collector, error)
            }

            is Result2.Success -> {
                emitValue(collector, result.data)
            }
        }
    }

}
