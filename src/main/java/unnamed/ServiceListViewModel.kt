package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ServiceListViewModel constructor(
    val repository: ServicesRepository,
    val dataSource: ServicesDataSource
) : BaseEffectViewModel<ServiceListState, Any, ServiceListEffect>() {

    val id = ViewModelIds.counter.getAndIncrement()
    val uiState = MutableStateFlow(ServiceListState())
    val uiStateFlow = uiState.asStateFlow()

    companion object {
        // Returns null when text is null, so callers can drop missing entries. New items start
        // with false.
        fun createServiceItem(ordinal: Int, text: UiText?) = text?.let { ServiceItem(ordinal, it, false) }
    }
}
