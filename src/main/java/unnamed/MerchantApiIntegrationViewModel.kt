package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class MerchantApiIntegrationViewModel constructor(
    val navigator: Navigator,
    val merchantRepository: MerchantRepository,
    val router: Router
) : BaseEffectViewModel<ProjectState, ProjectDetailsEvent, ProjectEffect>() {
    /**
     * Updated inside this class only; observers read the read-only uiStateFlow.
     */
    val uiState = MutableStateFlow(ProjectState())

    val uiStateFlow: StateFlow<ProjectState> = uiState.asStateFlow()

    /**
     * Each instance takes the next value of a shared counter, so ids differ between instances.
     */
    val id = ViewModelIds.counter.getAndIncrement()

    fun loadMerchantSettings() {
        // Nothing is loaded while projectUrl is null.
        uiState.value.projectUrl?.let { projectUrl ->
            merchantRepository.getMerchantSettings(projectUrl, requestContext)
                    .onEach { result ->
                        when (result) {
                            is Resource.ResourceState.Loading, is Resource.ResourceState.ResourceSuccess -> Unit
                            is Resource.ResourceState.Failure -> if (!result.isHandled) {
                                // Errors already marked handled are not shown a second time.
                                showError(result.error.toUiText())
                            }
                        }
                    }
                    .onEach { result ->
                        when (result) {
                            is Resource.ResourceState.Loading -> Unit
                            is Resource.ResourceState.ResourceSuccess -> {
                                val settings = result.data
                                // Only the three settings fields change; merchant name, id and url
                                // keep the values set by Init.
                                uiState.update { state ->
                                    state.copy(
                                        paymentApiKey = settings.paymentApiKey,
                                        payoutApiKey = settings.payoutApiKey,
                                        webhookUrl = settings.webhookUrl,
                                    )
                                }
                            }
                            is Resource.ResourceState.Failure -> Unit
                        }
                    }.collectFlow()
        }
    }

    fun onEvent(event: ProjectDetailsEvent) {
        when (event) {
            is ProjectDetailsEvent.Init -> {
                val screen = event.screen
                // Init without a screen keeps the current state but still reloads the settings.
                if (screen != null) {
                    // A missing projectUrl becomes "". After this, loading is no longer skipped,
                    // because the url is non-null.
                    uiState.update { state ->
                        state.copy(
                            merchantName = screen.merchantName,
                            paymentApiKey = screen.paymentApiKey,
                            payoutApiKey = screen.payoutApiKey,
                            webhookUrl = screen.webhookUrl,
                            merchantId = screen.merchantId,
                            projectUrl = screen.projectUrl ?: "",
                        )
                    }
                }
                // This runs after the state update, so it reads the url the screen just supplied.
                loadMerchantSettings()
            }

            ProjectDetailsEvent.Submit -> {
                uiState.value.projectUrl?.let { projectUrl ->
                    navigator.navigate(projectUrl, requestContext)
                            .onEach { result ->
                                if (result is Resource.ResourceState.Failure && !result.isHandled) {
                                    showError(result.error.toUiText())
                                }
                            }
                            .onEach { result ->
                                if (result is Resource.ResourceState.ResourceSuccess) {
                                    // The settings are reloaded only after a successful navigation
                                    // result.
                                    loadMerchantSettings()
                                }
                            }.collectFlow()
                }
            }
        }
    }
}
