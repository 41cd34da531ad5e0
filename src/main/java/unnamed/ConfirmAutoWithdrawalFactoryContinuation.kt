/*
 * Carries suspension state for a call to useCase.factory. When resumed, it records the result,
 * sets the top bit of label while keeping its lower bits, and calls factory again with null
 * arguments and itself, so factory must take its progress from this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConfirmAutoWithdrawalFactoryContinuation(
    val useCase: ConfirmAutoWithdrawalSwitchUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var cachedUseCase: ConfirmAutoWithdrawalSwitchUseCase? = null
    var cachedDependency: AutoWithdrawalSwitchArgs? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return useCase.factory(null, null, this)
    }
}
