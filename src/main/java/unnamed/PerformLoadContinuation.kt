/*
 * Saves performLoad's suspended state; each resume records the result, sets label's sign bit and
 * calls repository.performLoad again with this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PerformLoadContinuation(val repository: ServiceCheckRepositoryImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repository.performLoad(this)
    }
}
