package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Reads the server environment from an EnvironmentSource. The other members that share this name
 * (a camera future callback, a fling animation step and an entry cache) are in
 * ScopedMapHolder.2.kt.
 */
class ScopedMapHolder(@JvmField val target: Any) {
    /**
     * Reads the stored environment name; falls back to [Environment.Prod] when it is missing or unknown.
     */
    suspend fun resolveStatus(): Environment {
        val flowHolder = target as EnvironmentSource
        val value = flowHolder.dataStore.data.map { it[flowHolder.key] }.first()
        return if (value == null) {
            Environment.Prod
        } else {
            // Exact, case-sensitive match on the enum name.
            Environment.entries.firstOrNull { it.name == value } ?: Environment.Prod
        }
    }
}
