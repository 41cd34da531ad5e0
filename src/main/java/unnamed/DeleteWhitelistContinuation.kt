/*
 * Holds the state of a suspended factory call on DeleteWhitelistManagementApiUseCase. The call is
 * resumed by calling factory again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeleteWhitelistContinuation(
    private val outerUseCase: DeleteWhitelistManagementApiUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var useCase: DeleteWhitelistManagementApiUseCase? = null
    var useCase2: FlowCollector<*>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Sets the sign bit and keeps the low bits, so label 1 becomes -2147483647. The call then
        // re-enters factory with null for its two other arguments.
        this.label = this.label or Int.MIN_VALUE
        return outerUseCase.factory(null, null, this)
    }
}
