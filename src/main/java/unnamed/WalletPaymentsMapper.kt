package unnamed

/**
 * Turns one page of v2/merchant/payment/list into the payments model: each payment keeps its uuid,
 * order id, amounts, currencies, status and payment status, creation time, whether it can be refunded,
 * the recurring payment it is a debit of and whether its webhook can be re-sent; a
 * status this version has no InvoiceStatus for stays null. The page's cursors go into the
 * paginate model.
 */
fun WalletPaymentsResponse.toModel(): WalletPaymentsModel {
    val paginate = result?.paginate
    return WalletPaymentsModel(
        payments = result?.payments.orEmpty().map { it.toWalletPaymentModel() },
        paginate = paginate?.let {
            PaginateModel(
                hasPages = it.hasMorePages,
                nextCursor = it.nextCursor,
                perPage = it.perPage,
                previousCursor = it.previousPage,
            )
        },
    )
}

fun PaymentDto.toWalletPaymentModel(): WalletPaymentModel = WalletPaymentModel(
    uuid = uuid,
    orderId = orderId,
    paymentAmount = amount,
    payerAmount = payerAmount,
    payerAmountUsd = payerAmountUsd,
    payerCurrency = payerCurrency,
    currency = currency,
    network = network,
    status = status?.let { name -> InvoiceStatus.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } },
    paymentStatus = paymentStatus?.let { name -> InvoiceStatus.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } },
    isRefundable = isRefundable,
    recurrence = recurrence?.let {
        RecurrenceModel(uuid = it.uuid, name = it.name, orderId = it.orderId, amount = it.amount, currency = it.currency, url = it.url,
            status = it.status?.let { name -> InvoiceStatus.entries.firstOrNull { s -> s.name.equals(name, ignoreCase = true) } })
    },
    desc = name,
    createdAt = createdAt,
    // A webhook can be re-sent, and has logs, when the payment has a callback URL to send it to.
    canResendWebhook = urlCallback != null,
    webhookLogsAvailable = urlCallback != null,
)
