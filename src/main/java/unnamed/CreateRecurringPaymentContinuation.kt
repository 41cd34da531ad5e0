/*
 * Holds the suspended state of CreateRecurringPaymentByLinkUseCase.factory between resumptions:
 * its producer, collector, last result and label. Each resume stores the result and re-enters
 * factory with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Continuation of [CreateRecurringPaymentByLinkUseCase.factory].
 */
class CreateRecurringPaymentContinuation(
    val useCase: CreateRecurringPaymentByLinkUseCase,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var producer: CreateRecurringPaymentByLinkUseCase? = null

    var collector: FlowCollector<*>? = null

    var argument: Result<Any?> = Result.success(null)

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.argument = result
        // Sets the top bit of label and keeps its lower bits before factory reads it again.
        this.label = this.label or Int.MIN_VALUE
        return this.useCase.factory(null, null, this)
    }
}
