package unnamed

/**
 * Turns the parts of an [ApiResult] (data, error, status) into a [Result2], mapping the data with
 * resultMapper and the error with errorMapper.
 */
abstract class ApiResultHandler {
    abstract fun <T, E, RT, RE> handle(
        result: T?,
        error: E?,
        responseStatus: ResponseStatus,
        resultMapper: (T) -> RT?,
        errorMapper: (E) -> RE?
    ): Result2<RT, RE>
}
