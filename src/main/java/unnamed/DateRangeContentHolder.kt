/*
 * Adapts a DateRangeSelection action to DialogActionContent by showing the config's
 * DateRangeContent.
 */
package unnamed

import androidx.compose.runtime.Composable

@Suppress("UNUSED_PARAMETER")
internal class DateRangeContentHolder(override val config: DialogAction.DateRangeSelection) :
    DialogActionContent {
    @Composable
    override fun Content(
        onResult: (DialogAction) -> Unit,
        onDismiss: () -> Unit
    ) {
        // Only onDismiss is passed on; onResult goes unused, hence the suppression.
        this.config.DateRangeContent(onDismiss)
    }
}
