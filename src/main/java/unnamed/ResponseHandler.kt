/*
 * Turns a raw API result into Result2. With a SUCCESS status and no error, the mapped result gives
 * Success, or Failed with both values null if the result or its mapping is null. Any other case
 * gives Failed carrying the mapped error.
 */
package unnamed

/**
 * Обработка результата вызова метода API
 */
@SerializerAnnotation
class ResponseHandler : ApiResultHandler() {
  override fun <T, E, RT, RE> handle(
    result: T?,
    error: E?,
    responseStatus: ResponseStatus,
    resultMapper: (T) -> RT?,
    errorMapper: (E) -> RE?
  ): Result2<RT, RE> {
    return if (responseStatus == ResponseStatus.SUCCESS && error == null) {
      when (responseStatus) {
        ResponseStatus.FAILED -> Result2.Failed(null, Exception())
        else -> {
          result?.let(resultMapper)?.let {
            Result2.Success(it)
          } ?: Result2.Failed(null, null)
        }
      }
    } else {
      Result2.Failed(
        businessError = error?.let(errorMapper),
        null
      )
    }
  }
}
