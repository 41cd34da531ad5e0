/*
 * Continuation state for a suspended markInvoiceAsPaid call: invokeSuspend records the result,
 * sets label's top bit and calls markInvoiceAsPaid again with a null first argument and itself.
 */
package unnamed

class MarkInvoiceAsPaidContinuation(
    private val outerRepository: MerchantPaymentsRepositoryImpl,
    continuation: InterceptedContinuation?,
) : InterceptedContinuation(
    continuation,
) {

    var repository: MerchantPaymentsRepositoryImpl? = null
    var invoice: ServiceHolder? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE

        return outerRepository.markInvoiceAsPaid(null, this)
    }
}
