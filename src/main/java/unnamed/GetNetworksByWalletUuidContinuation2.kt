/*
 * On resume, the continuation records the result, sets label's sign bit and calls
 * RequestInvoker.executeLimited again with three null arguments, passing itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation

class GetNetworksByWalletUuidContinuation2(
    val repository: RequestInvoker,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var repositoryRef: RequestInvoker? = null
    var savedState: ValueWithStatus? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(w: Result<Any?>): Any? {
        result = w.value
        // OR with MIN_VALUE sets the top bit and keeps label's lower bits unchanged.
        label = label or Integer.MIN_VALUE
        return repository.executeLimited(null, null, null, this)
    }
}
