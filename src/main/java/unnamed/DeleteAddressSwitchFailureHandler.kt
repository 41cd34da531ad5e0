/*
 * Sends unhandled failures of a code-confirmation result to a callback and ignores the loading and
 * success states.
 */
package unnamed

import unnamed.Resource.ResourceState

class DeleteAddressSwitchFailureHandler(
    private val callback: FailureCallback,
) {

    fun handle(result: ResourceState<CodeConfirmProcessingTask, *>) {
        when (result) {
            is ResourceState.Loading -> Unit
            is ResourceState.Failure -> if (!result.isHandled) {
                // The cast needs the exception to be a CodeConfirmErrorModel; any other type
                // throws ClassCastException.
                callback(result.exception as CodeConfirmErrorModel)
            }
            is ResourceState.ResourceSuccess -> Unit
        }
    }
}
