/*
 * Fetches from the category repository with the params' items and emits Unit on success. On
 * failure it emits an error model, built from the business error when one is present.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResponseErrorHandler(
    private val category: CategoryRepository
) : PaginatedUseCaseBase<Unit, CodeConfirmErrorModel, Params>() {
    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<Unit, CodeConfirmErrorModel>>, params: Params) {
        val outcome = category.fetch(params.items)
        when (outcome) {
            is Result2.Success -> {
                emitValue(collector, Unit)
            }

            is Result2.Failed -> {
                // A failure without a businessError still emits an error, using a default
                // CodeConfirmErrorModel.
                emitData(collector, outcome.businessError?.let { toRequest(it) } ?: CodeConfirmErrorModel())
            }
        }
    }
}
