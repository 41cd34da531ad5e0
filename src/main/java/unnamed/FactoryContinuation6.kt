/*
 * Holds the suspended state of the suspending `factory` call on
 * GetPaginatedSupportMessagesUseCase, so that call can pause and later continue where it stopped.
 * The fields hold the receiver, a saved intermediate value, the last result and the step counter
 * `label`. On resume, `invokeSuspend` records the result, marks `label` and calls `factory` again
 * with this object, which lets `factory` pick up its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.belvirel.bundle.domain.useCase.settings.support.GetPaginatedSupportMessagesUseCase", f = "GetPaginatedSupportMessagesUseCase.kt", l = [24, 27], m = "factory")
class FactoryContinuation6(
    @JvmField val useCase: GetPaginatedSupportMessagesUseCase,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var factoryUseCase: GetPaginatedSupportMessagesUseCase? = null
    @JvmField
    var savedValue: Any? = null
    @JvmField
    var result: Result<Any?> = Result.success(null)
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit lets `factory` tell a resume through this object apart from a fresh
        // call, and the lower bits still hold the step.
        this.label = this.label or Int.MIN_VALUE
        // Both arguments are null because `factory` takes its saved state from this continuation
        // rather than from its parameters.
        return this.useCase.factory(null, null, this)
    }
}
