package unnamed

/** Passes an unhandled failure's error to [result]. */
class ConfirmationFailureHandler(
    private val result: ErrorCallback,
) : suspend (Resource.State) -> Unit {

    override suspend fun invoke(res: Resource.State) {
        when (res) {
            is Resource.State.Loading -> {}
            is Resource.State.ResourceSuccess -> {}
            is Resource.State.Failure -> {
                if (!res.isHandled) {
                    // The cast throws ClassCastException if a failure carries another error type;
                    // already handled failures are skipped.
                    val failure = res.error as CodeConfirmErrorModel
                    result.invoke(failure)
                }
            }
        }
    }
}
