/*
 * Function reference that, when invoked, calls markInvoiceAsPaid on its receiver; the receiver
 * must be a PaymentDetailsViewModel or the cast throws.
 */
package unnamed

class MarkInvoiceAsPaidFunction(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, ownerClass, name, signature, flags), Callback<Unit> {
    
    override fun invoke(): Any {
        (receiver as PaymentDetailsViewModel).markInvoiceAsPaid()
        return Unit
    }
}
