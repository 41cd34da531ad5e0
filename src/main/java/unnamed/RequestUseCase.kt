/*
 * Fetches the services health list from the health API and turns it into a result holding a
 * ServicesHealthModel or a string error. fetchRemote ignores its Unit parameter and calls execute,
 * which builds an ApiResult and hands it to responseHandler, mapping data with toModel.
 */
package unnamed

internal class RequestUseCase(
    executor: RequestExecutor,
    private val service: ValueWithStatus<HealthApi>
) : CachedRequestExecutor<Unit, ServicesHealthModel, String>(executor), RequestSource {

    override suspend fun fetchRemote(params: Unit) = execute()

    private suspend fun execute(): Result2<ServicesHealthModel, String> {
        // A thrown exception is logged, not rethrown. It ends up as an ApiResult with no data, no
        // error and FAILED status.
        val result = runCatching {
            service.value.getServiceList()
        }
        result.exceptionOrNull()?.let { throwable: Throwable ->
            Logger.d(throwable)
        }

        val apiResponse = result.fold(
            onSuccess = { response ->
                val body: Pair<ServicesHealthDto?, String?> = if (response.raw().isSuccessful) {
                    response.body() to null
                } else {
                    null to ApiResult.parseError(response, service.status, String::class)
                }

                ApiResult(
                    data = body.first,
                    error = body.second,
                    responseStatus = ResponseStatus.fromCode(response.raw().code)
                )
            },
            onFailure = {
                ApiResult<ServicesHealthDto, String>(
                    data = null,
                    error = null,
                    responseStatus = ResponseStatus.FAILED
                )
            }
        )

        return responseHandler.handle(apiResponse.data, apiResponse.error, apiResponse.responseStatus, { dto -> dto.toModel() }, { error -> error })
    }
}
