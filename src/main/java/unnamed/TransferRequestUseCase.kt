/*
 * Fetches the wallet balance from the payout service and turns the HTTP outcome into a Result2 of
 * OverviewModel or String. fetchRemote ignores its Unit parameter and delegates to execute.
 */
package unnamed

internal class TransferRequestUseCase(
  executor: RequestExecutor,
  val service: ValueWithStatus<PayoutApi>
) : CachedRequestExecutor<Unit, OverviewModel, String>(executor), TransferRequests {
  override suspend fun fetchRemote(params: Unit): Result2<OverviewModel, String> {
    return execute()
  }

  suspend fun execute(): Result2<OverviewModel, String> {
    // A thrown call is logged and becomes an ApiResult with no data, no error and FAILED status.
    val result = runCatching { service.value.getWalletBalance() }
    result.exceptionOrNull()?.let { ErrorLogger.logError(it) }
    val value = if (result.exceptionOrNull() == null) {
      val response = result.getOrThrow()
      val errorType = service.status
      val errorClass = Unit::class
      // A successful response carries the body, otherwise the error body is parsed
      val dataOrError = if (response.raw().isSuccessful) {
        // A missing body gives null data and no error.
        Pair(response.body(), null)
      } else {
        Pair(null, ApiResult.parseError(response, errorType, errorClass))
      }
      ApiResult(dataOrError.first, dataOrError.second, ResponseStatus.fromCode(response.raw().code))
    } else {
      ApiResult(null, null, ResponseStatus.FAILED)
    }
    // The body DTO is mapped with toModel, while the error mapper always returns null.
    return responseHandler.handle(value.data, value.error, value.responseStatus, { dto -> dto.toModel() }, { _: Unit -> null as String? })
  }

}
