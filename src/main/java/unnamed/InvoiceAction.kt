/*
 * Lists the actions offered for an invoice, and pairs each one with a string-resource title and a
 * drawable icon for display.
 */
package unnamed

import androidx.annotation.DrawableRes
import com.belvirel.bundle.R

/**
 * Declaration order sets each entry's ordinal and the order of entries, with MORE last.
 */
enum class InvoiceAction(
    val title: UiText.Res,
    @param:DrawableRes
    val drawableId: Int,
) {
    REFUND(
        title = StringResources.resourceValue(R.string.ui_buttons_refund),
        drawableId = R.drawable.ic_refund
    ),
    INVOICE_HAS_BEEN_PAID(
        title = StringResources.resourceValue(R.string.ui_buttons_invoice_has_been_paid),
        drawableId = R.drawable.ic_check
    ),
    WEBHOOK_LOGS(
        title = StringResources.resourceValue(R.string.components_merchant_invoice_webhook_logs),
        drawableId = R.drawable.ic_bracket
    ),
    RESEND_WEBHOOK(
        title = StringResources.resourceValue(R.string.components_transaction_item_resend_webhook_resend_webhook),
        drawableId = R.drawable.ic_arrow2_up
    ),
    CANCEL_PAYMENTS(
        title = StringResources.resourceValue(R.string.ui_buttons_cancel_payments),
        drawableId = R.drawable.ic_x_circle
    ),
    /**
     * MORE uses the general more string and the menu icon rather than an invoice-specific pair.
     */
    MORE(
        title = StringResources.resourceValue(R.string.more),
        drawableId = R.drawable.ic_menu
    );
}
