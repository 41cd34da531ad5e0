/*
 * Process-wide map from string keys to JSON objects, backed by ConcurrentHashMap.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

object JsonCache {
    @JvmField
    val entries = ConcurrentHashMap<String, JSONObject>()
}
