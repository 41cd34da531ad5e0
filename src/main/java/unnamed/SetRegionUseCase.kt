package unnamed

class SetRegionUseCase(
    private val repository: WalletRepository
) : PaginatedUseCaseBase<Unit, String, String>() {
    override suspend fun factory(collector: ResultCollector<ResourceState<Unit, String>>, data: String) {
        // A failed fetch emits its business error. A success carries Unit because there is no
        // payload.
        when (val result = repository.fetchByName(data)) {
            is Outcome.Failure<BusinessError> -> {
                emitData(collector, result.businessError)
            }

            is Outcome.Success<Unit> -> {
                collectData(collector, Unit)
            }
        }
    }
}
