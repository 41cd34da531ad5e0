/*
 * Continuation for CheckCodeAddWhitelistUseCase.factory. On resume it stores the result, sets
 * label's top bit, and calls factory again with null arguments and itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class CheckCodeAddWhitelistFactoryContinuation(
    val outer: CheckCodeAddWhitelistUseCase,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var useCase: CheckCodeAddWhitelistUseCase? = null
    var request: WhitelistRequest? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outer.factory(null, null, this)
    }
}
