/*
 * Captures an error message with the time it was created and serializes it to a small JSON string.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

class ErrorLogEntry {
    var message: String? = null
    var timestamp: Long? = null
    var fileName: String? = null

    constructor()

    constructor(message: String) {
        // Seconds, not milliseconds, since the epoch.
        this.timestamp = System.currentTimeMillis() / 1000
        this.message = message
        // For example timestamp 1000 gives "error_log_1000.json".
        this.fileName = "error_log_$timestamp.json"
    }

    /**
     * With the no-argument constructor both fields are null, and org.json drops null values,
     * giving "{}".
     */
    override fun toString(): String {
        val json = JSONObject()
        return try {
            json.put("timestamp", timestamp)
            json.put("error_message", message)
            json.toString()
        } catch (e: JSONException) {
            super.toString()
        }
    }
}
