package unnamed

class ProfileIntentHandler(
    val repository: CategoryRepository
) : ResultUseCase<Unit, UseCaseError, ConfirmAutoWithdrawalSwitchUseCaseData>() {
    override suspend fun execute(collector: ResultCollector, params: ConfirmAutoWithdrawalSwitchUseCaseData): Any? {
        val types = params.types
        val result = repository.submit(types)
        // Each branch emits exactly once and returns Unit.
        return when (result) {
            is Result2.Success -> {
                val p = result.data
                // A success whose data or details is null is still reported as an error.
                if (p?.details == null) {
                    val error = UseCaseError()
                    FlowUseCase.emitError(collector, error)
                    Unit
                } else {
                    FlowUseCase.emitSuccess(collector, Unit)
                    Unit
                }
            }
            is Result2.Failed -> {
                // Falls back to a plain UseCaseError when the failure carries no business error.
                val error = result.businessError ?: UseCaseError()
                FlowUseCase.emitError(collector, error)
                Unit
            }
        }
    }
}
