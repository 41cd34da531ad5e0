/*
 * Continuation for mouseSelection: it keeps the scope, observer, result and label across
 * suspension, and on resume it sets label's top bit and calls mouseSelection again.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MouseSelectionContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var savedScope: Any? = null
    var savedObserver: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return mouseSelection(null, null, null, null, this)
    }
}
