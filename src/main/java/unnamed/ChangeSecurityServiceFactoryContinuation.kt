/*
 * Keeps the saved state of a suspended factory call on useCase; when resumed, it stores the result
 * and calls factory again with null arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ChangeSecurityServiceFactoryContinuation(
    val useCase: ChangeSecurityServiceUseCase,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var input: ChangeSecurityServiceUseCase? = null
    var mode: BI0? = null
    var resultData: Result<Any?> = Result.success(null)
    var state:       Int    = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        resultData = result
        // -Int.MIN_VALUE overflows back to Int.MIN_VALUE, so this sets only the sign bit of state.
        state = state or -Int.MIN_VALUE
        return useCase.factory(null, null, this)
    }
}
