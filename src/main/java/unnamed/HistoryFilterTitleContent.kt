/*
 * Filter dialog content that shows a statistics screen inside a modal bottom sheet. It passes
 * along the dialog config, a localized title, dismiss handling, the action callback, and the
 * config's apply callback wrapped in Block.Both.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

@OptIn(ExperimentalMaterial3Api::class)
class HistoryFilterTitleContent(
    override val config: DialogAction.FilterDialogWithConfig,
) : DialogActionContent {

    @Composable
    override fun Content(onAction: (DialogAction) -> Unit, onDismiss: () -> Unit) {
        val title = StringValues.stringResource(R.string.components_manual_convert_convert_history_filter_title)
        // Partial expansion is skipped, so the sheet opens straight to full height; a dismiss
        // request from the sheet goes directly to onDismiss.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        ) {
            StatisticsScreen(
                config,
                title,
                onDismiss,
                Block.Both(config.onApply),
                onAction,
            )
        }
    }
}
