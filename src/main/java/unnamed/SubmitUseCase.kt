package unnamed

class SubmitUseCase(
    private val repository: SubmitRepository,
) : FlowUseCase<String, SubmitResult, SubmitParams>() {

    override suspend fun execute(collector: ResultEmitter, params: SubmitParams) {
        when (val result = repository.submit(params.id, params.payload, params.items)) {
            is Result2.Success -> {
                emitSuccess(collector, result.data)
            }

            is Result2.Failed -> {
                // A null message becomes an empty string, so emitError always receives a String.
                emitError(collector, (result.message as String?) ?: "")
            }
        }
    }
}
