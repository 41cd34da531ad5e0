package unnamed

class CredentialCheckUseCase(val authRepository: ServiceClient) : TransformUseCase<Boolean, String, QueryParams>() {
    override suspend fun execute(collector: ResultCollector, input: QueryParams) {
        when (val rs = authRepository.queryByString(input.query)) {
            is Result.Failed -> {
                // A failed query emits null instead of an error, so callers get no failure detail.
                data(collector, null)
            }
            is Result.Success -> {
                value(collector, rs.data)
            }
        }
    }
}
