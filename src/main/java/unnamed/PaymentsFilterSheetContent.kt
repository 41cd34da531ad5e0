package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * The payment history's filter dialog: the filter screen in a sheet, titled "Filter"; Apply hands
 * the chosen chips and dates to the dialog's onApply.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class PaymentsFilterSheetContent(
    override val config: DialogAction.PaymentsFilterDialog,
) : ComposableContentHolder2 {
    @Composable
    override fun Content(onAction: (DialogAction) -> Unit, onDismiss: () -> Unit) {
        val block = Block.Both(config.onApply)
        val title = StringValues.stringResource(com.belvirel.bundle.R.string.filter)
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        ) {
            StatisticsScreen(config, title, onDismiss, block, onAction)
        }
    }
}
