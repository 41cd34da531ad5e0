package unnamed

class SubmitUseCase(
    private val repository: SubmitRepository,
) : FlowUseCase<String, SubmitResult, SubmitParams>() {

    override suspend fun execute(collector: ResultEmitter, params: SubmitParams) {
        when (val result = repository.submit(params.id, params.payload, params.items)) {
            is RequestResult.Success -> {
                emitSuccess(collector, result.data)
            }

            is RequestResult.Error -> {
                // A null message becomes an empty string, so emitError always receives a String.
                emitError(collector, (result.message as String?) ?: "")
            }
        }
    }
}
