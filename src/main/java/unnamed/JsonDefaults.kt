package unnamed

import kotlinx.serialization.json.Json

/**
 * The one Json the app reads and writes server bodies with. Answers come in an envelope
 * ({"state", "check", "result", "message", "errors"}) with more fields than any one DTO declares,
 * so fields a DTO does not know are skipped.
 */
object JsonDefaults {
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }
}
