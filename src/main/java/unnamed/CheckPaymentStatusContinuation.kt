/*
 * Resumes checkPaymentStatus on impl. It keeps the incoming result, sets the sign bit of label and
 * calls the method again with null arguments and itself.
 */
package unnamed

class CheckPaymentStatusContinuation(val impl: CryptoRampRepositoryImpl, completion: InterceptedContinuation) : InterceptedContinuation(completion) {
    var repository: CryptoRampRepositoryImpl? = null
    var request: ValueWithStatus? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return impl.checkPaymentStatus(null, null, this)
    }
}
