package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class MerchantApiIntegrationViewModel constructor(
    val navigator: PaymentApiKeyRegenerateUseCase,
    val merchantRepository: GetMerchantSettingsGeneralUseCase,
    val router: ResultCollector2
) : BaseEffectViewModel<ProjectState, SettingsEvent, DialogEvent>() {
    /**
     * Updated inside this class only; observers read the read-only uiStateFlow.
     */
    val uiState = MutableStateFlow(ProjectState())

    val uiStateFlow: StateFlow<ProjectState> = uiState.asStateFlow()

    /** The dialogs the screen hands to its navigator: the codes a regeneration asks for. */
    val navigationEvents: Flow<DialogEvent> = effectFlow

    /**
     * Each instance takes the next value of a shared counter, so ids differ between instances.
     */
    val id = ViewModelIds.counter.getAndIncrement()

    fun loadMerchantSettings() {
        // Nothing is loaded while merchantId is null.
        uiState.value.merchantId?.let { merchantId ->
            merchantRepository.execute(merchantId, scope)
                    .onEach { result ->
                        when (result) {
                            is Resource.ResourceState.Loading, is Resource.ResourceState.ResourceSuccess -> Unit
                            is Resource.ResourceState.Failure -> if (!result.isHandled) {
                                // Errors already marked handled are not shown a second time.
                                showMessage(result.error?.toUiText())
                            }
                        }
                    }
                    .onEach { result ->
                        when (result) {
                            is Resource.ResourceState.Loading -> Unit
                            is Resource.ResourceState.ResourceSuccess -> {
                                val settings = result.data
                                // Only the key fields change; merchant name, id and url keep the
                                // values set by ScreenStarted.
                                uiState.update { state ->
                                    state.copy(
                                        paymentApiKey = settings.apiPaymentKey,
                                        paymentApiKeyMask = settings.apiPaymentKeyMask,
                                        payoutApiKeyMask = settings.apiPayoutKeyMask,
                                    )
                                }
                            }
                            is Resource.ResourceState.Failure -> Unit
                        }
                    }.collectFlow()
        }
    }

    /** The screen started on its navigator's arguments (the settings' merchant). */
    fun handleEffect(navigator: ApiIntegrationNavigator) = onEvent(SettingsEvent.ScreenStarted(navigator.config))

    /** Regenerating the payment secret asks the server for the codes first. */
    fun regeneratePaymentSecretKey() = onEvent(SettingsEvent.RegeneratePaymentButtonClicked)

    fun onEvent(event: SettingsEvent) {
        when (event) {
            is SettingsEvent.ScreenStarted -> {
                val screen = event.config
                // A start without a screen keeps the current state but still reloads the settings.
                if (screen != null) {
                    // A missing projectUrl becomes "". The settings hub passes the keys' masks.
                    uiState.update { state ->
                        state.copy(
                            projectName = screen.merchantName,
                            paymentApiKeyMask = screen.paymentApiKey,
                            payoutApiKeyMask = screen.payoutApiKey,
                            merchantId = screen.merchantId,
                            projectUrl = screen.projectUrl ?: "",
                        )
                    }
                }
                // This runs after the state update, so it reads the merchant the screen just supplied.
                loadMerchantSettings()
            }

            SettingsEvent.RegeneratePaymentButtonClicked -> {
                uiState.value.merchantId?.let { merchantId ->
                    navigator.execute(merchantId, scope)
                            .onEach { result ->
                                if (result is Resource.ResourceState.Failure && !result.isHandled) {
                                    showMessage(result.error?.toUiText())
                                }
                            }
                            // the codes the server asked for go to the confirmation dialog
                            .onEach { result -> ApiIntegrationOverviewOnSuccess(result, this)() }
                            .collectFlow()
                }
            }
        }
    }
}
