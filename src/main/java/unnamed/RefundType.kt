package unnamed

import com.belvirel.bundle.R

/**
 * How much of a payment a refund returns: all of it, or an amount the merchant enters (OTHER, the
 * only type whose amount field is editable). [labelRes] names it in the refund form.
 */
enum class RefundType(val labelRes: Int) {
    FULL(R.string.payment_refund_type_full),
    OTHER(R.string.payment_refund_type_other),
}
