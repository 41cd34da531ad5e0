/*
 * Continuation for useCase.invoke: each resume stores the result, sets label's sign bit and calls
 * invoke again with a null first argument and itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SendSupportMessageContinuation(
    val useCase: SendSupportMessageUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return useCase.invoke(null, this)
    }
}
