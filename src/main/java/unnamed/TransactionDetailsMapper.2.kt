package unnamed

import com.belvirel.bundle.R

/**
 * Builds the details screen model. Every source field may be null, and a null field only yields an
 * empty or missing entry.
 */
fun TimestampedSource.toTransactionDetails(): TransactionDetailsUiModel = TransactionDetailsUiModel(
    mainAction = MainActionUiModel(
        tokenTitle = when (type) {
            // The title is the coin code, a space, then the localized label. Without a coin the
            // title begins with that bare space.
            TransactionType.PAYMENT_BLOCKCHAIN ->
                UiText.Str("${amount?.coin?.code.orEmpty()} ") +
                    UiText.resource(R.string.ui_selectors_received)

            TransactionType.PAYOUT_BLOCKCHAIN ->
                UiText.Str("${amount?.coin?.code.orEmpty()} ") +
                    UiText.resource(R.string.ui_selectors_sent)

            // A missing type gives an empty title. Any type other than the two blockchain ones
            // throws IllegalStateException.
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
            // listOfNotNull drops each field whose source is null, so the order written here is
            // the display order.
            TransactionFieldModel(
                titleRes = R.string.components_merchant_mass_payout_network,
                value = FormatUtils.capitalize(it),
            )
        },
        network?.txId?.let {
            // Shows the transaction id but copies txUrl, which may be null even when the id
            // exists.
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
                    // This when has no else branch, so adding a TransactionState value stops
                    // compilation until it is mapped here.
                    TransactionState.Pending -> R.string.transaction_field_pending
                    TransactionState.Success -> R.string.transaction_field_success
                    TransactionState.Cancel -> R.string.transaction_field_cancel
                    TransactionState.Lock -> R.string.transaction_field_lock
                    TransactionState.Fail -> R.string.transaction_field_fail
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
            // The pattern gives text like "05 March, 14:30", with the month name taken from the
            // AppLanguage.DEFAULT locale.
            TransactionFieldModel(
                titleRes = R.string.components_transaction_item_transaction_date,
                value = DateFormatting.format(it, "dd MMMM, HH:mm", AppLanguage.DEFAULT.locale),
            )
        },
    ),
    buttons = state?.buttons?.map {
        // A null button list becomes an empty list, and a null caption becomes an empty title.
        ActionItem(
            title = it.caption.orEmpty(),
            action = it.params,
        )
    } ?: listOf(),
)
