package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Loads the bound accounts from the settings on start, reloads them whenever isRefresh turns true,
 * and binds or unbinds the device's Google account as the screen's switch asks.
 */
class AuthorizationViewModel(
    statusUseCase: StatusUseCase,
    val stateStore: StateStore,
    val featureFlags: FeatureFlags,
    val authRepository: BindExternalAuthUseCase,
    val scopeProvider: UnbindExternalAuthUseCase,
) : BaseEffectViewModel<AuthState, Any, Any>() {
    val instanceId: Long  = IdGenerator.counter.getAndIncrement()
    val uiState = MutableStateFlow<AuthState>(  value = AuthState()  )
    val uiStateFlow: StateFlow<AuthState>  = uiState.asStateFlow()
    val serialId: Long  = IdGenerator.counter.getAndIncrement()
    init {
        IdGenerator.counter.getAndIncrement()
        statusUseCase.execute(Unit, viewModelScope)
            .onEach { state -> onSettings(state) }
            .collectFlow()
        // Only a change of isRefresh passes, so other state updates while it stays true start no
        // extra reload.
        uiStateFlow
            .distinctUntilChangedBy { it.isRefresh }
            .onEach { state ->
                if (state.isRefresh) {
                    statusUseCase.execute(Unit, viewModelScope).onEach { onSettings(it) }.collectFlowWithDelay(instanceId)
                }
            }
            .collectFlow()
    }

    private fun onSettings(state: Resource.ResourceState<SettingsModel, String>) {
        when (state) {
            is Resource.ResourceState.Failure -> uiState.update { it.copy(isLoading = false, isRefresh = false) }
            Resource.ResourceState.Loading -> {}
            is Resource.ResourceState.ResourceSuccess -> uiState.update {
                // The settings name the bound providers; Google is listed, bound or not, once the
                // settings carry their bindings at all. Clearing isRefresh here lets the next true
                // value pass the distinct filter above.
                val google = state.data.bindedAuthTypes?.let { listOf(AuthBinding.Google(BindedAuthType.GOOGLE in it)) }
                it.copy(bindedAuth = google.orEmpty(), isLoading = false, isRefresh = false)
            }
        }
    }

    /** The switch of the Google row: on binds the device's Google account, off unbinds it. */
    fun onGoogleBindingChanged(checked: Boolean, account: CredentialStore, context: Context) {
        uiState.update { it.copy(isLoading = true) }
        launchBlock { GoogleSwitchedCoroutine(checked, this@AuthorizationViewModel, account, context).run() }
    }

    /**
     * Success sets isRefresh, which starts a reload; failure shows a generic error; loading is
     * ignored.
     */
    fun submitAuthorization(code: String, source: AlternativeAuth) {
        authRepository.execute(ExternalAuthData(provider = source.provider, token = code), viewModelScope)
            .onEach { state ->
                if (state is Resource.ResourceState.ResourceSuccess) uiState.update { it.copy(isRefresh = true) }
            }
            .onEach { state ->
                if (state is Resource.ResourceState.Failure) {
                    uiState.update { it.copy(isLoading = false) }
                    logError()
                }
            }
            .collectFlow()
    }
    fun logError() {
        showMessage(text = UiText.somethingWentWrong, alertVariant = AlertVariant.ERROR)
    }
}
