package unnamed

import com.belvirel.bundle.R
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * What the transaction details screen draws: the head (kind, date, state), the coin row, the detail
 * rows and the buttons the server gives the transaction.
 */
data class TransactionDetailsContent(
    val header: TransferHeader? = null,
    val summary: CoinRow? = null,
    val fields: List<DetailItem> = emptyList(),
    val sections: List<MainActionUiModel> = emptyList(),
) {
    companion object {
        private val dateFormat = DateTimeFormatter.ofPattern("dd MMMM, HH:mm", Locale.getDefault())

        /**
         * Rows without data are left out; the order is the display order: network, hash, status,
         * comment, memo, from, to, received to, date.
         */
        fun of(transaction: TransactionModel?): TransactionDetailsContent {
            if (transaction == null) return TransactionDetailsContent()
            val v3 = transaction as? TransactionModelV3
            val metadata = v3?.v3metadata
            val state = metadata?.state
            val date = transaction.createdAt?.format(dateFormat)
            val header = TransferHeader(
                transferType = transaction.type?.let { UiText.resource(it.labelRes) } ?: UiText.Str(transaction.uuid.orEmpty()),
                dateTime = date.orEmpty(),
                status = state,
                statusPopupText = metadata?.message?.text,
            )
            val equivalent = v3?.v3amount?.equivalent
            val summary = transaction.amount?.let { amount ->
                CoinRow(
                    // The v3 list gives no coin icon address.
                    coinIcon = null,
                    coinAmount = listOfNotNull(amount, transaction.currencyCode).joinToString(" "),
                    coinText = equivalent?.value?.let { listOfNotNull(it, equivalent.currency?.code).joinToString(" ") },
                    colorProvider = { null },
                )
            }
            val fields = listOfNotNull(
                transaction.networkCode?.let { DetailItem(R.string.components_merchant_mass_payout_network, StringUtils.capitalize(it)) },
                transaction.txId?.let { DetailItem(R.string.components_transaction_item_hash, it, isCopyable = true, link = transaction.txUrl) },
                state?.let {
                    DetailItem(
                        R.string.status,
                        dataResource = when (it) {
                            TransactionStatus.Pending -> R.string.transaction_field_pending
                            TransactionStatus.Success -> R.string.transaction_field_success
                            TransactionStatus.Cancel -> R.string.transaction_field_cancel
                            TransactionStatus.Lock -> R.string.transaction_field_lock
                            TransactionStatus.Fail -> R.string.transaction_field_fail
                        },
                    )
                },
                transaction.comment?.let { DetailItem(R.string.components_merchant_invoice_comment, it) },
                transaction.memo?.let { DetailItem(R.string.transaction_details_memo_tag, it) },
                transaction.from?.let { DetailItem(R.string.components_transaction_item_from, it, isCopyable = true) },
                transaction.to?.let { DetailItem(R.string.components_transaction_item_to, it, isCopyable = true) },
                v3?.v3data?.receivedTo?.let { DetailItem(R.string.components_transaction_item_received_to, it, isCopyable = true) },
                date?.let { DetailItem(R.string.components_transaction_item_transaction_date, it) },
            )
            // A button without a caption gets an empty title.
            val sections = metadata?.buttons.orEmpty().map { MainActionUiModel(it.caption.orEmpty(), it.params) }
            return TransactionDetailsContent(header, summary, fields, sections)
        }
    }
}
