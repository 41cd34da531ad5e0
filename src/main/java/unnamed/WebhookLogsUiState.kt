package unnamed

import java.time.ZonedDateTime

/**
 * What the webhook logs screen shows of a payment's webhook call: where it was sent, when, the
 * answer's HTTP code and the body sent. A null field reads "no data available".
 */
data class WebhookLogsUiState(
    val url: String? = null,
    val sendingDate: ZonedDateTime? = null,
    val responseCode: Int? = null,
    val webhookBody: String? = null,
    val isLoading: Boolean = false,
)
