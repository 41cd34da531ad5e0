/*
 * Draws a Confirmation dialog action by handing its customType, data and onConfirmClicked to
 * TransactionFilterSheets.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class ConfigRenderer(
    override val config: DialogAction.Confirmation
) : DialogActionContent {

    @Composable
    override fun Content(
        followSystemTheme: (DialogAction) -> Unit,
        forceTheme: () -> Unit
    ) {
        // Kept across recompositions and rebuilt only when forceTheme or this renderer changes;
        // the lambda just calls forceTheme.
        val onDismiss = remember(forceTheme, this) { { forceTheme() } }
        TransactionFilterSheets(
            providedTags = config.customType,
            optionsSheet = config.data,
            onCategoryChanged = config.onConfirmClicked,
            titleRes = onDismiss
        )
    }
}
