/*
 * A coroutine continuation for ChangePasswordConfirmUseCase.factory. On resume it stores the
 * result, sets the sign bit of label, and calls factory again with null arguments, passing itself
 * as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChangePasswordConfirmFactoryContinuation(
    private val useCase: ChangePasswordConfirmUseCase,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    private var passwordRequest: PasswordRequest? = null

    private var cachedUseCase: ChangePasswordConfirmUseCase? = null

    private var result: Result<Any?> = Result.success(null)

    private var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the top bit, so the lower bits of label keep their
        // value.
        label = label or Int.MIN_VALUE
        return useCase.factory(null, null, this)
    }
}
