package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * The transactions and payment histories' filter dialog: the filter screen in a sheet, titled "Filter"; Apply
 * hands the chosen chips and dates to the dialog's onApply.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class FilterSheetContent(
    override val config: DialogAction.TransactionsFilterDialog,
) : DialogActionContent {
    @Composable
    override fun Content(onAction: (DialogAction) -> Unit, onDismiss: () -> Unit) {
        // The whole onApply is wrapped as a Both block.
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
