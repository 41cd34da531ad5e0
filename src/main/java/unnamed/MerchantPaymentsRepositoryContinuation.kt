/*
 * Resumption state for the suspending `getMerchantPayments` call. On resume it stores the result
 * and sets the sign bit of `label`, then calls `getMerchantPayments` again with itself as the
 * continuation so the call carries on from its saved state.
 */
package unnamed

class MerchantPaymentsRepositoryContinuation(
    val repository: MerchantPaymentsRepositoryImpl,
    completion: InterceptedContinuation?
) : InterceptedContinuation(completion) {
    var savedRepository: MerchantPaymentsRepositoryImpl? = null
    var savedValue: ValueWithStatus? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repository.getMerchantPayments(null, this)
    }
}
