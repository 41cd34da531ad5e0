/*
 * Forwards the error model of an unhandled failed confirm request to the callback, and ignores
 * loading, success and already handled failures.
 */
package unnamed

class ConfirmSwitchHandler(
    private val callback: FailureCallback,
) {
    suspend fun handle(result: Resource.ResourceState<*, *>) {
        when (val newState = result) {
            is Resource.ResourceState.Loading, is Resource.ResourceState.ResourceSuccess -> {}
            is Resource.ResourceState.Failure -> {
                if (!newState.isHandled) {
                    // Assumes the failure carries a CodeConfirmErrorModel; any other error type
                    // makes this cast throw.
                    val errors = newState.error as CodeConfirmErrorModel
                    callback(errors)
                }
            }
        }
    }
}
