/*
 * Bottom-sheet content that shows a titled text list holding a single localized message about free
 * internal transfers.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

object InternalTransfersInfo : SheetContent {
    @Composable
    override fun Content() {
        TextListContent(
            messages = listOf(
                UiText.resource(R.string.ui_label_internal_transfers_are_free_on_belvirel)
            ),
            title = UiText.resource(R.string.ui_label_info)
        )
    }
}
