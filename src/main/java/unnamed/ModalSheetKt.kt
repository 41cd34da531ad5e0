/*
 * Shows the merchant statistics filter content inside a bottom sheet. onClose handles both
 * dismissal of the sheet and closing from within the content.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ModalSheet(
    dialog: DialogAction.MerchantStatisticsFilterDialog,
    onClose: () -> Unit,
    callback: StatisticsApplyCallback,
    onChange: (Any?) -> Unit,
) {
    BottomSheet(onDismissRequest = onClose) {
        FilterFieldContent(
            callback = callback,
            dialog = dialog,
            onClose = onClose,
            onChange = onChange
        )
    }
}
