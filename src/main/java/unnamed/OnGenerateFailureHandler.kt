/*
 * Reacts to a resource state after address generation by handling failures only.
 */
package unnamed

import kotlinx.coroutines.flow.update

class OnGenerateFailureHandler(private val owner: GenerateAddressViewModel) {

    suspend fun execute(resourceState: Resource.ResourceState<*, *>) {
        when (resourceState) {
            is Resource.ResourceState.Loading -> return
            is Resource.ResourceState.ResourceSuccess -> return
            is Resource.ResourceState.Failure -> {
                // Only when b() is false does the UI state change and a message show; the state is
                // updated before the message.
                if (!resourceState.b()) {
                    // The cast to String throws if a() returns anything else, including null.
                    val message = resourceState.a() as String
                    owner.uiState.update { it.copy(false) }
                    owner.showMessage(message.textOrEmpty())
                }
                return
            }
        }
    }
}
