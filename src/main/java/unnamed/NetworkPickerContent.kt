package unnamed

import androidx.compose.runtime.Composable

class NetworkPickerContent(
    val networks: List<NetworkModel>,
    val viewModel: AutoWithdrawalViewModel,
    val close: SheetController
) : ComposableContent {
    @Composable
    override fun render() {
        val onSelectNetwork = viewModel::onSelectNetwork

        val onClose = close::close

        // Picking a network goes to the view model, and closing dismisses the sheet passed in.
        NetworkList(networks, false, onSelectNetwork, onClose)
    }
}
