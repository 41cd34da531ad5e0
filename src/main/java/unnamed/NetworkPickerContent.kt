/*
 * Renders a network list in a sheet, sending the picked network to the view model and closing via
 * close.
 */
package unnamed

import androidx.compose.runtime.Composable

class NetworkPickerContent(
    val networks: List<PriceItem>,
    val viewModel: AutoWithdrawalViewModel,
    val close: SheetController
) {
    @Composable
    fun render() {
        val onSelectNetwork = viewModel::onSelectNetwork

        val onClose = close::close

        NetworkList(networks, false, onSelectNetwork, onClose)
    }
}
