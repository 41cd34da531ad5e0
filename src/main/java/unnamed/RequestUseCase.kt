package unnamed

class RequestUseCase(
    logger: Log,
    private val service: ApiHolder<HealthApi>
) : CachedRequestExecutor<Unit, ServicesHealthModel, String>(logger), ServiceCaller {

    override suspend fun load(params: Unit) = execute()

    private suspend fun execute(): Resource<ServicesHealthModel, String> {
        // Any thrown failure is logged and turned into a FAILED status, never rethrown.
        val result = runCatching {
            service.value.getServiceList()
        }
        result.exceptionOrNull()?.let { throwable: Throwable ->
            Logger.d(throwable)
        }

        val apiResponse = result.fold(
            onSuccess = { response ->
                val body: Pair<ServicesHealthDto?, String?> = if (response.raw.isSuccessful) {
                    response.body as? ServicesHealthDto to null
                } else {
                    null to ApiResponse.parseErrorBody(response, service.converter, String::class)
                }

                ApiResponse(
                    body = body.first,
                    errorBody = body.second,
                    status = ResultStatus.fromCode(response.raw.code)
                )
            },
            onFailure = {
                ApiResponse<ServicesHealthDto, String>(
                    body = null,
                    errorBody = null,
                    status = ResultStatus.FAILED
                )
            }
        )

        // A DTO is mapped to the model; the error string is passed through.
        return apiResponse.toResult(ServiceHolder.DEFAULT) { dto -> dto.toModel() }
    }
}
