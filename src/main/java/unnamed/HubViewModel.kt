package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The hub page: its services and ways to earn from the server. Loading is shown until the answer
 * comes; a failure leaves the lists as they were.
 */
class HubViewModel(
    hubPageContent: ResultCollector,
) : BaseEffectViewModel<State, Any, Any>() {

    val stateFlow = MutableStateFlow(State())
    val state: StateFlow<State> = stateFlow.asStateFlow()

    init {
        hubPageContent.execute(Unit, viewModelScope).onEach { onContent(it) }.collectFlow()
    }

    private fun onContent(resource: Resource.ResourceState<HubPageContent, String>) {
        when (resource) {
            Resource.ResourceState.Loading -> stateFlow.update { it.copy(isLoading = true) }
            is Resource.ResourceState.Failure -> stateFlow.update { it.copy(isLoading = false) }
            is Resource.ResourceState.ResourceSuccess -> stateFlow.update { it.copy(hubInfo = resource.data, isLoading = false) }
        }
    }
}
