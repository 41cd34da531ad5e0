/*
 * Keeps the suspended state of repository.confirmCodes between suspension points; on resume it
 * stores the result, sets the sign bit of label and calls confirmCodes again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConfirmCodesContinuation(
    val repository: MerchantPaymentsRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedRepository: Any? = null
    var savedValue: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repository.confirmCodes(null, this)
    }
}
