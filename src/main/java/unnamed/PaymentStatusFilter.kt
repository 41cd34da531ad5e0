package unnamed

import com.belvirel.bundle.R
import java.util.Collections

/**
 * The payment statuses a merchant's payment history can be filtered by: each entry pairs the
 * status the server sends (payment_statuses) with the string resource used as its label.
 */
enum class PaymentStatusFilter(
    override val value: List<String>,
    val labelResId: Int
) : ValueProvider2<List<String>> {
    CHECK(Collections.singletonList("check"), R.string.payment_status_check),
    PAID(Collections.singletonList("paid"), R.string.payment_status_paid),
    WRONG_AMOUNT(Collections.singletonList("wrong_amount"), R.string.payment_status_wrong_amount),
    REFUND(Collections.singletonList("refund"), R.string.payment_status_refund),
    FAIL(Collections.singletonList("fail"), R.string.payment_status_fail),
}
