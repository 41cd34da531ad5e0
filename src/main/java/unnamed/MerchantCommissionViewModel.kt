package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

internal class MerchantCommissionViewModel(
    val repository: GetCommissionUseCase,
) : BaseEffectViewModel<MerchantCommissionState, Any, DialogAction>() {
    val uiState = MutableStateFlow(MerchantCommissionState())

    val state = uiState.asStateFlow()

    /** The dialogs the screen asks its navigator to show. */
    val events: Flow<DialogAction> = effectFlow

    /**
     * Each instance draws a fresh id from the shared counter when it is constructed.
     */
    val viewModelId = ViewModelIds.counter.getAndIncrement()

    /** The scope the commission requests run in. */
    val requestOptions: CoroutineScope get() = scope

    /** The commission load in flight, if any. */
    var loadJob: Job? = null

    private val runningHandler = MerchantCommissionOnRunning(this)

    private val successHandler = MerchantCommissionSuccessHandler(this)

    /** Runs [flow] in the view model's scope in place of [previous], which a new load cancels. */
    fun launchCollect(flow: Flow<*>, previous: Job?) {
        previous?.cancel()
        loadJob = flow.launchIn(scope)
    }

    suspend fun onCommissionsLoading(resource: Resource.ResourceState<List<CommissionItem>, String>) =
        runningHandler(resource)

    suspend fun onCommissionsLoaded(resource: Resource.ResourceState<List<CommissionItem>, String>) =
        successHandler.handle(resource)

    /** A failed load stops the progress and shows the server's message, unless it was handled already. */
    fun onCommissionsError(resource: Resource.ResourceState<List<CommissionItem>, String>) {
        if (resource is Resource.ResourceState.Failure) {
            uiState.update { it.copy(isLoading = false) }
            if (!resource.isHandled) showMessage(resource.error.textOrEmpty())
        }
    }
}
