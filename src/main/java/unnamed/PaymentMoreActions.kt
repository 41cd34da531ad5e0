/*
 * Shows the payment details' MORE sheet through the PopupController it extends. There is one row,
 * an icon and a label, for each action in state.remainingItems, in list order. Tapping a row
 * closes the sheet and then calls the matching PaymentDetailsViewModel method. The list is read
 * from the state passed in when the sheet opens, so later state changes do not change the rows
 * while it is open.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The payment details' MORE button: a sheet listing the actions not shown on the sheet
 * ([PaymentState.remainingItems]); choosing one closes the sheet and runs it.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun PopupController.showMoreActions(viewModel: PaymentDetailsViewModel, state: PaymentState) {
    // The content given to show is drawn until dismiss is called, either by a row or by the
    // sheet's own dismiss request.
    show {
        // Swiping the sheet down or tapping outside it calls the same dismiss as a row does.
        ModalBottomSheet(onDismissRequest = ::dismiss, containerColor = LocalAppColors.current.surface) {
            Column(modifier = Modifier.padding(bottom = 24.dp)) {
                state.remainingItems.forEach { action ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The sheet closes before the action runs, so any screen or dialog
                                // the action opens is not covered by it.
                                dismiss()
                                // The when covers every InvoiceAction, so adding a value to the
                                // enum forces this mapping to be updated before the code compiles.
                                when (action) {
                                    InvoiceAction.REFUND -> viewModel.onRefundPaymentClick()
                                    InvoiceAction.INVOICE_HAS_BEEN_PAID -> viewModel.markInvoiceAsPaid()
                                    InvoiceAction.WEBHOOK_LOGS -> viewModel.handleWebhooksNavigation()
                                    InvoiceAction.RESEND_WEBHOOK -> viewModel.resendWebhookLogs()
                                    InvoiceAction.CANCEL_PAYMENTS -> viewModel.cancelPayment()
                                    // MORE has no action of its own here, so a MORE row only
                                    // closes the sheet.
                                    InvoiceAction.MORE -> Unit
                                }
                            }
                            .padding(horizontal = HorizontalPadding, vertical = 14.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon and label come from the action itself, so each row looks the
                        // same as that action elsewhere.
                        DrawableIcon(
                            modifier = Modifier.size(24.dp),
                            iconRes = action.drawableId,
                            tint = LocalAppColors.current.textPrimary,
                        )
                        Text(
                            text = action.title.compose(),
                            color = LocalAppColors.current.textPrimary,
                            style = LocalAppTypography.current.bodyMedium,
                        )
                    }
                }
            }
        }
    }
}
