package unnamed

import kotlinx.coroutines.flow.FlowCollector

class GetCommissionUseCase(
    private val coinTypeRepository: ApiCallRepository
) : PaginatedUseCaseBase<Commission, String, String>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<Commission, String>>,
        params: String
    ) {

        // The String params go to fetchText unchanged.
        when (val result = coinTypeRepository.fetchText(params)) {

            is Result2.Failed -> {
                // A failure without a business error still reports a fixed message, so the
                // collector always gets an error.
                val error = result.businessError ?: "Something went wrong"
                emitData(collector, error)
            }

            is Result2.Success -> {
                emitData(collector, result.data)
            }
        }
    }

}
