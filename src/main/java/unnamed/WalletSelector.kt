/*
 * Bottom-sheet content that opens ShowLoadingScreen with a title resource, a screen type string
 * and the selection callback.
 */
package unnamed

import androidx.compose.runtime.Composable

class WalletSelector(
    private val titleRes: Int,
    private val text: String,
    private val onSelected: (TransferSelectedWalletInfoUiModel?) -> Unit,
) : SheetContent {
    @Composable
    override fun Content() {
        ShowLoadingScreen(titleRes = titleRes, screenType = text, onSelect = onSelected)
    }
}
