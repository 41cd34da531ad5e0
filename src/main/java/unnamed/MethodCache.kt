package unnamed

import java.lang.reflect.Method

/**
 * Single global mutable slot for a reflective add/remove method pair, null until assigned.
 */
object MethodCache {
    @JvmField
    var cache: MethodPair? = null

    class MethodPair(val addMethod: Method, val removeMethod: Method)
}
