package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the last answer of each kind the user settings repository received.
 */
class LocalStore {
    private val values = ConcurrentHashMap<Class<*>, Any>()

    /** Keeps [value] in place of the last one of its class and gives it back. */
    fun <T : Any> save(value: T): T {
        values[value.javaClass] = value
        return value
    }
}
