/*
 * Renders one merchant's commission details as a titled block of label and value rows, reading
 * payment data for confirmations, percent and receival range, and payout data for the fixed fee,
 * percent and withdrawal range.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

class CommissionItemContent(private val item: MerchantCommissionUiModel) : SheetContent {
    @Composable
    override fun Content() {
        val uiModel = item

        // Any row whose value is null shows the not-available text instead. Only the payment
        // percent gets a "%" appended; the payout percent is shown as it comes. Because mapOf keys
        // on the resolved label, two labels with the same text would collapse into one row.
        FieldBlock(
            map = mapOf(
                labelWithValue(R.string.confirmations_needed, uiModel.payment?.confirmations),
                labelWithValue(R.string.fixed_withdrawal_commission, uiModel.payout?.fixed),
                labelWithValue(
                    R.string.min_max_withdrawal,
                    uiModel.payout?.let { formatRange(it) }
                ),
                labelWithValue(
                    R.string.payment_commission,
                    uiModel.payment?.percent?.let { "$it%" }),
                labelWithValue(
                    R.string.withdrawal_commission,
                    uiModel.payout?.percent
                ),
                labelWithValue(
                    R.string.min_max_receival,
                    uiModel.payment?.let { formatRange(it) }
                ),
            ),
            title = uiModel.displayName,
        )
    }
}
