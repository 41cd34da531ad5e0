package unnamed

/**
 * Обработка результата вызова метода API
 */
@SerializerAnnotation
class ResponseHandler : ResultHandler3() {
  override fun <T, E, RT, RE> mapResult(
    result: T?,
    error: E?,
    responseStatus: ResponseStatus,
    resultMapper: (T) -> RT?,
    errorMapper: (E) -> RE?
  ): Outcome<RT, RE> {
    // Success needs SUCCESS status and a null error; a null result, or one that maps to null,
    // yields Failure with both fields null.
    return if (responseStatus == ResponseStatus.SUCCESS && error == null) {
      when (responseStatus) {
        ResponseStatus.FAILED -> Outcome.Failure(null, Exception())
        else -> {
          result?.let(resultMapper)?.let {
            Outcome.Success(it)
          } ?: Outcome.Failure(null, null)
        }
      }
    } else {
      Outcome.Failure(
        error = error?.let(errorMapper),
        null
      )
    }
  }
}
