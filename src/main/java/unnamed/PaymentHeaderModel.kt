package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen.PaymentByLinkQrCode.PaymentType

/** The top of a payment's details: the amount ([title]) in [amountColor], the order id, the payment's name. */
data class PaymentHeaderModel(
    val title: UiText?,
    val subtitle: String?,
    val description: String?,
    val icon: PaymentHeaderIcon?,
    val amountColor: @Composable () -> Color,
)

/**
 * The header of [payment] as its row in the payment list shows it: the amount in its coin, the
 * order id (or uuid), the payment's name; a failed payment's amount in the error colour.
 */
fun toPaymentHeader(payment: WalletPaymentModel): PaymentHeaderModel = PaymentHeaderModel(
    title = UiText.Str(formatAmount(payment.paymentAmount, payment.currency)),
    subtitle = payment.orderId ?: payment.uuid,
    description = payment.desc,
    icon = PaymentHeaderIcon(
        iconRes = if (payment.type == PaymentType.RECURRING) R.drawable.ic_recurring_payments else R.drawable.ic_invoice,
        tint = null,
        banner = null,
        links = null,
    ),
    amountColor = {
        if (payment.status == InvoiceStatus.FAIL) LocalAppColors.current.error else LocalAppColors.current.textPrimary
    },
)
