/*
 * Holds one webhook delivery log entry decoded from JSON: the callback URL, response code and
 * body, the raw request object, and the creation and update times.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import java.time.ZonedDateTime

/**
 * Every property defaults to null, so a missing key decodes to null; the two timestamps are parsed
 * by ZonedDateTimeSerializer.
 */
@Serializable
data class WebhookLogsDto(
    @SerialName("url_callback") val urlCallback: String? = null,
    @SerialName("response_http_code") val responseHttpCode: Int? = null,
    @SerialName("response_body") val responseBody: String? = null,
    @SerialName("request_body") val requestBody: JsonObject? = null,
    @SerialName("created_at")
    @Serializable(with = ZonedDateTimeSerializer::class)
    val createdAt: ZonedDateTime? = null,
    @SerialName("updated_at")
    @Serializable(with = ZonedDateTimeSerializer::class)
    val updatedAt: ZonedDateTime? = null
)
