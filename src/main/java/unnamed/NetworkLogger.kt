package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Writes OkHttp's log lines to Timber. A line that is a JSON body is written pretty-printed; any
 * other line is written as it came.
 */
class NetworkLogger(json: Json) : HttpLoggingInterceptor.Logger {

    private val prettyJson = Json(json) { prettyPrint = true }

    override fun log(message: String) {
        val text = message.trim()
        val isJson = (text.startsWith("{") && text.endsWith("}")) || (text.startsWith("[") && text.endsWith("]"))
        val line = if (isJson) {
            runCatching { prettyJson.encodeToString(JsonElement.serializer(), prettyJson.parseToJsonElement(text)) }.getOrDefault(message)
        } else {
            message
        }
        Timber.tag("OkHttp").d(line)
    }
}
