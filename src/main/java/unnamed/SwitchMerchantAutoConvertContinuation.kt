/*
 * Stores the resumed result, sets label's sign bit, and re-enters the use case's invoke with this
 * continuation to carry on the suspended call.
 */
package unnamed

class SwitchMerchantAutoConvertContinuation(val useCase: SwitchMerchantAutoConvertUseCaseImpl,
                                            completion: ContinuationBase) : ContinuationBase(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return this.useCase.invoke(null, this)
    }
}
