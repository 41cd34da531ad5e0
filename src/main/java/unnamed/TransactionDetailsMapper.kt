/*
 * Maps two payment models to display rows. toDetailItems turns a wallet payment into a fixed-order
 * list of field rows, dropping every row whose data is missing and showing the paid and remaining
 * amounts only for wrong-amount payments. toTransactionDetails turns a timestamped blockchain
 * transaction into a main action, an optional message, a list of labelled fields and action
 * buttons.
 */
package unnamed

import com.belvirel.bundle.R

/** Builds the detail rows of a wallet payment; rows without data are left out. */
fun WalletPaymentModel.toDetailItems(): ArrayList<FieldModel> {
    val invoiceStatus = this.paymentStatus
    val cancellation = this.cancellation
    val statusInfo = toStatusModel().info
    val statusTitle = statusInfo?.title
    // The status row needs both the status info and its title; otherwise it is left out.
    val statusField = if (statusInfo != null && statusTitle != null) {
        // A merchant cancellation overrides the payment status
        var effectiveStatus: InvoiceStatus? = cancellation?.status
        // Only a CANCEL_BY_MERCHANT cancellation replaces the payment status. Any other
        // cancellation status, or none, is reset, so that paymentStatus decides the kind.
        if (effectiveStatus != InvoiceStatus.CANCEL_BY_MERCHANT) {
            effectiveStatus = null
        }
        if (effectiveStatus == null) {
            effectiveStatus = invoiceStatus
        }
        // The sets are checked in this order, so a status in both the error and the success set
        // counts as an error. A null or unlisted status is neutral.
        val kind = when (effectiveStatus) {
            in FieldModel.Status.errorStatuses -> FieldModel.Status.Kind.ERROR
            in FieldModel.Status.successStatuses -> FieldModel.Status.Kind.SUCCESS
            in FieldModel.Status.neutralStatuses -> FieldModel.Status.Kind.NEUTRAL
            else -> FieldModel.Status.Kind.NEUTRAL
        }
        FieldModel.Status(statusTitle, kind)
    } else {
        null
    }
    val confirmations = this.confirmations
    val confirmationsField = if (confirmations != null) {
        // Missing counts become 0, so current 2 with no required value gives the title the
        // arguments 2 and 0.
        val current = confirmations.current ?: 0
        val required = confirmations.required ?: 0
        // The second text receives required for both of its format arguments.
        FieldModel.Confirmations(
            formattedUiText(R.string.wallets_title_confirmations_curr_from_required, current, required),
            current,
            required,
            formattedUiText(
                R.string.wallets_message_confirmations_payment_processing_completed_when_confirmation_is,
                required,
                required
            )
        )
    } else {
        null
    }
    val type = this.type
    val typeText = if (type != null) {
        // BINANCE_PAY shares the link invoice label. With no else branch, a new InvoiceType value
        // must be mapped here before this compiles.
        val typeRes = when (type) {
            InvoiceType.API_STATIC_WALLET -> R.string.ui_selectors_static_wallet
            InvoiceType.API_INVOICE -> R.string.ui_selectors_api_invoice
            InvoiceType.LINK_STATIC_WALLET -> R.string.ui_selectors_link_static_wallet
            InvoiceType.LINK_INVOICE, InvoiceType.BINANCE_PAY -> R.string.ui_selectors_link_invoice
            InvoiceType.API_RECURRING_PAYMENT -> R.string.ui_selectors_recurring_payment
            InvoiceType.LINK_RECURRING_PAYMENT -> R.string.ui_selectors_link_recurring_payment
        }
        uiText(typeRes)
    } else {
        null
    }
    // The type row is always added, even when both its text and its icon are null, and
    // toStatusModel is called a second time to get the icon.
    val typeField = FieldModel.Type(typeText, toStatusModel().info?.icon)
    // Only an explicit true adds the P2P row; null and false both skip it.
    val methodField = if (this.isP2p == true) {
        FieldModel.Method(UiText.resource(R.string.ui_label_p2p), R.drawable.ic_method_p2p)
    } else {
        null
    }
    val currency = this.currency
    val currencyField = if (currency != null) {
        // Currency "ABC" with network "N1" gives "ABC, N1"; with no network, the text is just
        // "ABC".
        FieldModel.Currency(UiText.Str(listOfNotNull(currency, this.network).joinToString(", ")))
    } else {
        null
    }
    val merchantField = this.merchant?.name?.let { FieldModel.Merchant(UiText.Str(it)) }
    // Amount and currency are joined by a space, so "10" and "ABC" give "10 ABC". Either one alone
    // is shown on its own, and when both are missing the empty string drops the row.
    val amountField = listOfNotNull(this.amount, currency).joinToString(" ")
        .takeIf { it.isNotEmpty() }
        ?.let { FieldModel.Amount(UiText.Str(it)) }
    // The paid and remaining amounts are only shown for a wrong amount
    val paidAmountField = this.paidAmount?.let { FieldModel.PaidAmount(UiText.Str(it)) }
        .takeIf { invoiceStatus == InvoiceStatus.WRONG_AMOUNT || invoiceStatus == InvoiceStatus.WRONG_AMOUNT_WAITING }
    val remainingAmountField = this.remainingAmount?.let { FieldModel.RemainingAmount(UiText.Str(it)) }
        .takeIf { invoiceStatus == InvoiceStatus.WRONG_AMOUNT || invoiceStatus == InvoiceStatus.WRONG_AMOUNT_WAITING }
    val orderIdField = this.orderId?.let { FieldModel.OrderId(UiText.Str(it)) }
    val uuidField = this.uuid?.let { FieldModel.Uuid(UiText.Str(it)) }
    val cancelReasonField = cancellation?.reason?.let { FieldModel.CancelReason(UiText.Str(it)) }
    val payerEmailField = this.payerEmail?.let { FieldModel.PayerEmail(UiText.Str(it)) }
    val senderField = this.sender?.name?.let { FieldModel.Sender(UiText.Str(it)) }
    // A missing transaction URL is passed as an empty string, so this row exists whenever txId
    // does.
    val transactionIdField = this.txId?.let { FieldModel.TransactionId(UiText.Str(it), this.txUrl ?: "") }
    val addressField = this.address?.let { FieldModel.Address(UiText.Str(it)) }
    val receiverField = this.receiver?.name?.let { FieldModel.Receiver(UiText.Str(it)) }
    // The array order is the order of the returned rows, and nulls are removed while copying into
    // the list.
    return arrayOf<FieldModel?>(
        statusField,
        confirmationsField,
        typeField,
        methodField,
        currencyField,
        merchantField,
        amountField,
        paidAmountField,
        remainingAmountField,
        orderIdField,
        uuidField,
        cancelReasonField,
        payerEmailField,
        senderField,
        transactionIdField,
        addressField,
        receiverField
    ).filterNotNullTo(ArrayList())
}

fun TimestampedSource.toTransactionDetails(): TransactionDetailsUiModel = TransactionDetailsUiModel(
    mainAction = MainActionUiModel(
        tokenTitle = when (type) {
            // Code and label are concatenated, so a missing coin code leaves just a leading space
            // before the received label.
            TransactionType.PAYMENT_BLOCKCHAIN ->
                UiText.Str("${amount?.coin?.code.orEmpty()} ") +
                    UiText.resource(R.string.ui_selectors_received)

            TransactionType.PAYOUT_BLOCKCHAIN ->
                UiText.Str("${amount?.coin?.code.orEmpty()} ") +
                    UiText.resource(R.string.ui_selectors_sent)

            // A null type gives empty text, while any type other than the two blockchain ones
            // throws an IllegalStateException.
            null -> UiText.empty

            else -> error("Wrong type here!")
        },
        amount = FormatUtils.formatPrice(
            amount?.amount,
            amount?.coin?.code,
            false,
        ),
        fiatAmount = FormatUtils.formatFiat(
            amount?.fiat?.currency?.code,
            amount?.fiat?.amount,
        ),
        state = state?.icon,
    ),
    message = state?.message?.let { message ->
        MessageUiModel(
            heading = message.heading.orEmpty(),
            text = message.text.orEmpty(),
            icon = message.icon,
            status = IconStatus(state?.state),
        )
    },
    fields = listOfNotNull(
        network?.network?.code?.let {
            // Each field below is built only when its source value is non-null, and listOfNotNull
            // keeps the fields in this order. The network code is capitalized for display.
            TransactionFieldModel(
                titleRes = R.string.components_merchant_mass_payout_network,
                value = FormatUtils.capitalize(it),
            )
        },
        network?.txId?.let {
            // textToCopy is the transaction URL, not the hash, and it may be null.
            TransactionFieldModel(
                titleRes = R.string.components_transaction_item_hash,
                value = it,
                isExpandable = true,
                textToCopy = network?.txUrl,
            )
        },
        state?.state?.let { state ->
            TransactionFieldModel(
                titleRes = R.string.status,
                text = when (state) {
                    // This when has no else branch, so adding a TransactionStatus value stops
                    // compilation until it is mapped here.
                    TransactionStatus.Pending -> R.string.transaction_field_pending
                    TransactionStatus.Success -> R.string.transaction_field_success
                    TransactionStatus.Cancel -> R.string.transaction_field_cancel
                    TransactionStatus.Lock -> R.string.transaction_field_lock
                    TransactionStatus.Fail -> R.string.transaction_field_fail
                },
            )
        },
        network?.comment?.let {
            TransactionFieldModel(
                titleRes = R.string.components_merchant_invoice_comment,
                value = it,
            )
        },
        network?.memo?.let {
            TransactionFieldModel(
                titleRes = R.string.transaction_details_memo_tag,
                value = it,
            )
        },
        network?.from?.let { txFrom ->
            TransactionFieldModel(
                titleRes = R.string.components_transaction_item_from,
                value = txFrom,
                isExpandable = true,
            )
        },
        network?.to?.let {
            TransactionFieldModel(
                titleRes = R.string.components_transaction_item_to,
                value = it,
                isExpandable = true,
            )
        },
        network?.receivedTo?.let {
            TransactionFieldModel(
                titleRes = R.string.components_transaction_item_received_to,
                value = it,
                isExpandable = true,
            )
        },
        timestamp?.let {
            // The date is formatted as day, full month name, hour and minute in the locale of the
            // default app language, not the device locale.
            TransactionFieldModel(
                titleRes = R.string.components_transaction_item_transaction_date,
                value = DateFormatting.format(it, "dd MMMM, HH:mm", AppLanguage.DEFAULT.locale),
            )
        },
    ),
    buttons = state?.buttons?.map {
        // A missing state or missing buttons give an empty list, and a missing caption gives an
        // empty title.
        ActionItem(
            title = it.caption.orEmpty(),
            action = it.params,
        )
    } ?: listOf(),
)
