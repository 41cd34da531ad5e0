package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The webhook logs screen's view model: the route loads a payment's last webhook call through
 * [repository] and hands every state of the request to showLoading, showLogs and showError.
 */
class WebhookLogsViewModel(
    val repository: GetWebhookLogsUseCase
) : BaseEffectViewModel<WebhookLogsUiState, Any, Any>() {

    val state = MutableStateFlow(
        value = WebhookLogsUiState()
    )
    val uiState = state.asStateFlow()

    /**
     * Each instance takes the next value of InstanceIds.nextId when constructed.
     */
    val id = IdGenerator.counter.getAndIncrement()

    fun showLoading(result: Resource.ResourceState<WebhookLogsModel, String>) =
        WebhookLogsCollector(this).handle(result)

    /** A loaded log fills the screen's fields and ends the loading. */
    fun showLogs(result: Resource.ResourceState<WebhookLogsModel, String>) {
        if (result is Resource.ResourceState.ResourceSuccess) {
            val log = result.data
            state.update {
                it.copy(
                    url = log.urlCallback,
                    sendingDate = log.createdAt,
                    responseCode = log.responseHttpCode,
                    webhookBody = log.requestBody,
                    isLoading = false,
                )
            }
        }
    }

    suspend fun showError(result: Resource.ResourceState<WebhookLogsModel, String>) =
        WebhookLogsFailureHandler(this)(result)
}
