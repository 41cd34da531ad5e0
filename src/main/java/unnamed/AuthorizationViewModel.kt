package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Loads apps on start, reloads them whenever isRefresh turns true, and sends each external auth
 * result to submitAuthorization.
 */
class AuthorizationViewModel(
    statusUseCase: StatusUseCase,
    val stateStore: StateStore,
    val featureFlags: FeatureFlags,
    val authRepository: AddressResolver,
    val scopeProvider: ScopeProvider,
) : BaseEffectViewModel<AuthState, Any, Any>() {
    val instanceId: Long  = IdGenerator.counter.getAndIncrement()
    val uiState = MutableStateFlow<AuthState>(  value = AuthState()  )
    val uiStateFlow: StateFlow<AuthState>  = uiState.asStateFlow()
    val serialId: Long  = IdGenerator.counter.getAndIncrement()
    init {
        IdGenerator.counter.getAndIncrement()
        launchWithErrorHandling(
            statusUseCase(Unit, viewModelScope)
                .onEach { state ->
                    when (state) {
                        is Resource.ResourceState.Failure, Resource.ResourceState.Loading -> {}
                        is Resource.ResourceState.ResourceSuccess -> uiState.update {
                            // A null app list becomes empty. Clearing isRefresh here lets the next
                            // true value pass the distinct filter below.
                            it.copy(apps = state.data.apps.orEmpty(), isLoading = false, isRefresh = false)
                        }
                    }
                }
        )
        // Only a change of isRefresh passes, so other state updates while it stays true start no
        // extra reload.
        launchWithErrorHandling(
            uiStateFlow
                .distinctUntilChangedBy { it.isRefresh }
                .onEach { state ->
                    if (state.isRefresh) {
                        collectFlowWithDelay(statusUseCase(Unit, viewModelScope), instanceId)
                    }
                }
        )
        launchTask {
            // collectLatest cancels the block for an older result once a newer one arrives.
            featureFlags.authResults().collectLatest { result ->
                submitAuthorization(code = result.accessToken.token, source = AuthSource.External())
            }
        }
    }
    /**
     * Success sets isRefresh, which starts a reload; failure shows a generic error; loading is
     * ignored.
     */
    fun submitAuthorization(code: String, source: AuthSource) {
        launchWithErrorHandling(
            authRepository(ExternalAuthData(apiKey = source.toApiKey(), code = code), viewModelScope)
                .onEach { state ->
                    if (state is Resource.ResourceState.ResourceSuccess) uiState.update { it.copy(isRefresh = true) }
                }
                .onEach { state ->
                    if (state is Resource.ResourceState.Failure) logError()
                }
        )
    }
    fun logError() {
        showMessage(message = ErrorStrings.Common.genericError, variant = AlertVariant.ERROR)
    }
}
