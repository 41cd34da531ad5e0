package unnamed

class GetCommissionUseCase(
    private val coinTypeRepository: ApiCallRepository
) : PaginatedUseCaseBase<Commission, String, String>() {

    override suspend fun execute(
        collector: ResultCollector<UseCaseState.Update<Commission, String>>,
        params: String
    ) {

        // The String params go to fetchText unchanged.
        when (val result = coinTypeRepository.fetchText(params)) {

            is Result2.Failed -> {
                // A failure without a business error still reports a fixed message, so the
                // collector always gets an error.
                val error = result.businessError ?: "Something went wrong"
                emitError(collector, error)
            }

            is Result2.Success -> {
                emitData(collector, result.data)
            }
        }
    }

}
