package unnamed

import androidx.compose.runtime.Composable

@Suppress("UNUSED_PARAMETER")
internal class DateRangeContentHolder(private val config: DialogAction.DateRangeSelection) :
    ComposableContentHolder {
    @Composable
    override fun Content(
        onResult: (DialogAction) -> Unit,
        onDismiss: Callback
    ) {
        // onResult is never called here; only the config and the dismiss callback reach the
        // content.
        DateRangeSelectionContent(this.config, onDismiss)
    }

    override fun getConfig(): DialogAction {
        return this.config
    }
}
