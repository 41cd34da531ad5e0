/*
 * One webhook call log entry: callback URL, response code and body, request body, and timestamps,
 * all optional.
 */
package unnamed

import java.time.ZonedDateTime

data class WebhookLogsModel(
    val urlCallback: String? = null,
    val responseHttpCode: Int? = null,
    val responseBody: String? = null,
    val requestBody: String? = null,
    val createdAt: ZonedDateTime? = null,
    val updatedAt: ZonedDateTime? = null,
)
