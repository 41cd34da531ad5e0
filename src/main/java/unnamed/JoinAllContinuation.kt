/*
 * Keeps the joinAll state across suspensions: the job array, the position and the size. Resuming
 * stores the result, sets the sign bit of label and re-enters joinAll with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class JoinAllContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var jobs: Array<Any?>? = null
    var index = 0
    var size = 0
    var result: Any? = null
    var label = 0
    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return joinAll(null, this)
    }
}
