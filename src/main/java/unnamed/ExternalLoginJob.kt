/*
 * Runs a login through an external provider: it wraps the provider and token in ExternalAuthData,
 * executes the view model's auth flow in viewModelScope, and passes each emitted result to
 * ExternalLoginResultHandler.
 */
package unnamed

import androidx.lifecycle.viewModelScope

class ExternalLoginJob(
    private val viewModel: SignUpViewModel,
    private val provider: ExternalAuth.Provider,
    private val token: String,
) {
    suspend fun run() {
        val data = ExternalAuthData(provider = provider.toExternal(), token = token)
        val flow = viewModel.authState.execute(data, viewModel.viewModelScope)
        val handler = ExternalLoginResultHandler(viewModel)
        FlowUtils.collectResults(flow) { handler.handle(it) }
    }
}
