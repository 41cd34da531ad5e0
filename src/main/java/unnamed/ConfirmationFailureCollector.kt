/*
 * Acts as a flow onEach step for a batch confirmation, ignoring loading and success states and
 * reacting only to failures.
 */
package unnamed

class ConfirmationFailureCollector(
    private val onFailure: FailureCallback<CodeConfirmErrorModel>
) : suspend (Resource.ResourceState<InvoiceModel, CodeConfirmErrorModel>) -> Unit {

    override suspend fun invoke(resource: Resource.ResourceState<InvoiceModel, CodeConfirmErrorModel>) {
        when (resource) {
            is Resource.ResourceState.Loading, is Resource.ResourceState.ResourceSuccess -> Unit
            is Resource.ResourceState.Failure -> {
                // Business errors are shown elsewhere; only other failures reach the callback
                if (!resource.isBusinessError) {
                    // The callback receives only the error model, not the whole failed resource
                    // state.
                    onFailure.invoke(resource.error)
                }
            }
        }
    }
}
