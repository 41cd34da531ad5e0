package unnamed

class TransferRequestUseCase(
  scope: ExecutorScope,
  val service: ValueWithStatus<PayoutApi>
) : CachedRequestExecutor<Unit, OverviewModel, String>(scope), TransferRequestContract {
  /**
   * Params is Unit, so every fetch makes the same request.
   */
  override suspend fun fetchRemote(params: Unit): ValueWithStatus<OverviewModel, String> {
    return execute()
  }

  suspend fun execute(): ValueWithStatus<OverviewModel, String> {
    val result = runCatching { service.value.getWalletBalance() }
    // A thrown failure is logged and becomes a FAILED status, never rethrown.
    result.exceptionOrNull()?.let { ErrorLogger.logError(it) }
    val value = if (result.exceptionOrNull() == null) {
      val li = result.getOrThrow()
      val errorType = service.status
      val errorClass = ErrorDto::class
      // A successful response carries the body, otherwise the error body is parsed
      val dataOrError = if (li.raw.isSuccessful) {
        // A body of another type gives null data and no error.
        Pair(li.body as? OverviewDto, null)
      } else {
        Pair(null, ApiResult.parseError(li, errorType, errorClass))
      }
      // The status comes from the HTTP code on success and failure alike.
      ApiResult(dataOrError.first, dataOrError.second, ResponseStatus.fromCode(li.raw.code))
    } else {
      ApiResult(null, null, ResponseStatus.FAILED)
    }
    return mapResult(value, ResultDataMapper(5), ResultErrorMapper(5))
  }

}
