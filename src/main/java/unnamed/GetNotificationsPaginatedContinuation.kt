/*
 * Continuation for GetNotificationsPaginatedUseCase.invoke. On resume it stores the result, sets
 * label's top bit, and calls invoke again with a null argument and itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetNotificationsPaginatedContinuation(
    val outer: GetNotificationsPaginatedUseCase,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outer.invoke(null, this)
    }

}
