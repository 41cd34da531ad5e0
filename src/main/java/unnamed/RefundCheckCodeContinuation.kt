/*
 * Keeps suspension state for MerchantPaymentsRepositoryImpl.refundMerchantPaymentCheckCode.
 * invokeSuspend stores the resumed result, sets the sign bit of label and calls that method again
 * with null and this continuation.
 */
package unnamed

/**
 * Continuation of [MerchantPaymentsRepositoryImpl.refundMerchantPaymentCheckCode].
 */
internal class RefundCheckCodeContinuation(
    private val repository: MerchantPaymentsRepositoryImpl,
    completion: n50,
) : n50(completion) {
    var savedRepository: MerchantPaymentsRepositoryImpl? = null
    var savedStatus: ValueWithStatus? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return repository.refundMerchantPaymentCheckCode(null, this)
    }
}
