/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label, then calls
 * getMerchantPaymentsCurrenciesInfo again with null and itself, returning whatever that call
 * returns.
 */
package unnamed

class MerchantPaymentsCurrenciesContinuation(
    @JvmField val repository: MerchantSettingsRepositoryImpl,
    completion: ContinuationBase,
) : ContinuationBase(completion) {
    @JvmField var savedRepository: MerchantSettingsRepositoryImpl? = null
    @JvmField var savedRequest: CurrenciesRequest? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE

        return this.repository.getMerchantPaymentsCurrenciesInfo(null, this)
    }
}
