/*
 * Holds the suspended state of getMerchantPaymentCurrencies: the request, the repository, the
 * resumed result and the label. On resume, invokeSuspend stores the result, sets label's sign bit
 * and calls the repository function again with this object.
 */
package unnamed

@DebugMetadata(
    f = "MerchantPaymentsRepository.kt",
    l = [161],
    m = "getMerchantPaymentCurrencies",
    c = "com.belvirel.bundle.data.network.repository.MerchantPaymentsRepositoryImpl")
internal class MerchantPaymentCurrenciesContinuation(
    val repository: MerchantPaymentsRepositoryImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var request: ServiceHolder? = null
    var cachedRepository: MerchantPaymentsRepositoryImpl? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return repository.getMerchantPaymentCurrencies(this)
    }
}
