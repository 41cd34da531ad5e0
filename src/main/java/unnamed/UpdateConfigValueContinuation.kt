/*
 * Continuation state for the suspending SettingsCache.updateConfigValue. On resumption it saves
 * the result, sets the sign bit of label, and calls updateConfigValue again with itself, so that
 * call can pick up where it suspended.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UpdateConfigValueContinuation<T>(private val cache: SettingsCache, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return cache.updateConfigValue(null, null, this)
    }

}
