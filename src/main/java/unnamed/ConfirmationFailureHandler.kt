/*
 * Forwards the error of a not-yet-handled failure state to the callback, and ignores loading and
 * success states.
 */
package unnamed

/** Passes an unhandled failure's error to [result]. */
class ConfirmationFailureHandler(
    private val result: ErrorCallback,
) : suspend (Resource.ResourceState<*, *>) -> Unit {

    override suspend fun invoke(res: Resource.ResourceState<*, *>) {
        when (res) {
            is Resource.ResourceState.Loading -> {}
            is Resource.ResourceState.ResourceSuccess -> {}
            is Resource.ResourceState.Failure -> {
                if (!res.isHandled) {
                    // The cast throws ClassCastException if the error is not a
                    // CodeConfirmErrorModel.
                    val failure = res.error as CodeConfirmErrorModel
                    result.invoke(failure)
                }
            }
        }
    }
}
