package unnamed

object ResultMapper2 {
    fun <E, RE, RT, T> toResult(
        response: Outcome2<T?, E?>,
        toRe: (E) -> RE,
        toRt: (T) -> RT
    ): Outcome<RT?, RE?> = when {
        // Any status but SUCCESS, or any error, fails with the mapped error.
        !(response.responseStatus == ResponseStatus.SUCCESS && response.error == null) ->
            Outcome.Failure(
                error = response.error?.let(toRe)
            )

        response.responseStatus == ResponseStatus.FAILED ->
            Outcome.Failure(
                null,
                Exception()
            )

        else ->
            response.data?.let(toRt)?.let {
                // Null data or a null toRt result yields Failure instead.
                Outcome.Success(
                    data = it
                )
            } ?: Outcome.Failure(
                error = null
            )
    }
}
