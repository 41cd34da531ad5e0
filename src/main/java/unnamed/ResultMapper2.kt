/*
 * Converts an ApiResult into a Result2, mapping the error with toRe and the data with toRt.
 */
package unnamed

object ResultMapper2 {
    fun <E, RE, RT, T> toResult(
        response: ApiResult<T?, E?>,
        toRe: (E) -> RE,
        toRt: (T) -> RT
    ): Result2<RT?, RE?> = when {
        // Any error, or any status but SUCCESS or FAILED, fails with the mapped error.
        response.error != null || (response.responseStatus != ResponseStatus.SUCCESS && response.responseStatus != ResponseStatus.FAILED) ->
            Result2.Failed(
                businessError = response.error?.let(toRe)
            )

        // This branch is reached only when there is no error, so a FAILED status gives no business
        // error and a bare Exception.
        response.responseStatus == ResponseStatus.FAILED ->
            Result2.Failed(
                null,
                Exception()
            )

        else ->
            response.data?.let(toRt)?.let {
                // Success needs both non-null data and a non-null toRt result. Otherwise a SUCCESS
                // response fails with no business error.
                Result2.Success(
                    data = it
                )
            } ?: Result2.Failed(
                businessError = null
            )
    }
}
