/*
 * On resume, the continuation stores the incoming result, sets label's sign bit and calls
 * ApiClient.fetchPair again with null arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation

class CreateStakingUnfreezeRequestContinuation(
    val repository: ApiClient,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var repositoryRef: ApiClient? = null
    var savedState: ValueWithStatus? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(w: Result<Any?>): Any? {
        result = w.value
        // Setting the sign bit keeps label's lower bits unchanged.
        label = label or Integer.MIN_VALUE
        return repository.fetchPair(null, null, this)
    }
}
