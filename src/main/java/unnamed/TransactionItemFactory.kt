package unnamed

import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen.PaymentByLinkQrCode.PaymentType

/** The rows (TransactionCard) that ListItemRow draws for an account's operations and a merchant's payments. */
object TransactionItemFactory {

    /** A wallet operation: its type (or its uuid) over its network, the amount in its coin and its equivalent. */
    fun createTransactionRow(transaction: WalletTransactionUiModel): TransactionCard = TransactionCard(
        icon = null,
        isError = transaction.isError == true,
        title = transaction.type?.let { UiText.resource(it.labelRes) } ?: UiText.Str(transaction.uuid.orEmpty()),
        networkCode = transaction.networkCode,
        amountWithCoin = formatAmount(transaction.amount, transaction.currencyCode),
        amountColor = null,
        amountFiat = formatAmount(transaction.amountEquivalent, transaction.equivalentCurrencyCode),
    )

    /**
     * A merchant's payment: the invoice (or recurring payment) icon, its order id (or its uuid) over
     * its network, the amount in its coin and what the payer paid in dollars; a failed one is marked.
     */
    fun createInvoiceItem(payment: WalletPaymentModel): TransactionCard = TransactionCard(
        icon = IconModel(
            iconId = if (payment.type == PaymentType.RECURRING) R.drawable.ic_recurring_payments else R.drawable.ic_invoice,
            iconColor = { LocalAppColors.current.surfaceSecondary },
            iconBackgroundColor = { LocalAppColors.current.surfaceSecondary },
        ),
        isError = payment.status == InvoiceStatus.FAIL,
        title = UiText.Str(payment.orderId ?: payment.uuid.orEmpty()),
        networkCode = payment.network,
        amountWithCoin = formatAmount(payment.paymentAmount, payment.currency),
        amountColor = null,
        amountFiat = payment.payerAmountUsd?.let { formatAmount(it, "$") },
    )
}
