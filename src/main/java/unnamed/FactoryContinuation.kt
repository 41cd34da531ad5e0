/*
 * Carries the suspended state of CreateStakingFreezeUseCase.factory: its fields keep the use case,
 * params, resumed result and label, so factory can pick up where it stopped when invokeSuspend
 * calls it again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FactoryContinuation(
    val outer: CreateStakingFreezeUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var useCase: CreateStakingFreezeUseCase? = null
    var params: StakingFreezeParams? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label while keeping its lower bits, then re-enters factory with
        // null arguments so it reads this object.
        this.label = this.label or Int.MIN_VALUE
        return outer.factory(null, null, this)
    }
}
