package unnamed

import androidx.compose.runtime.Composable

internal class NetworkListContent(
    private val networks: List<NetworkModel>,
    private val receiveViewModel: ReceiveViewModel,
    private val navigator: Navigator,
) : SheetContent {

    @Composable
    override fun Content() {
        // Network picks go straight to the view model, not through the screen contract.
        NetworkList(
            networks,
            false,
            receiveViewModel::onSelectNetwork,
            navigator::close,
        )
    }
}
