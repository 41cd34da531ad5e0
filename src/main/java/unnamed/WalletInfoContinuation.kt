/*
 * Saved state for ApiCaller.updateByKey. It stores the resumed value and marks its label, then
 * calls updateByKey again with null arguments and itself, so that function can continue from the
 * saved label and fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WalletInfoContinuation(
    @JvmField val owner: ApiCaller,
    completion: Continuation<Any?>?
    ) : ContinuationImpl(completion) {

    var label = 0
    var repository: ApiCaller? = null
    var result: Any? = null
    var request: ValueWithStatus<*>? = null

    override fun invokeSuspend(result1: Any?): Any? {
        result = result1
        // Flags the call as a resumption before re-entering the suspend function
        label = label or Int.MIN_VALUE
        return owner.updateByKey(null, null, this)
    }
}
