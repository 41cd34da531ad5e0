package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Bottom sheet listing the networks. It holds the State holder rather than a snapshot, so the list
 * follows state changes while the sheet is open.
 */
class NetworkListContent(
    private val viewModel: AddEditAddressAutoWithdrawalViewModel,
    private val bottomSheet: BottomSheetController,
    private val state: State<AddAddressState>,
) : ComposableContent2 {
    @Composable
    override fun Content() {
        val s = state.value
        WalletAddNetwork(
            networks = s.networks,
            initiallyCollapsed = false,
            onNetworkClick = viewModel::onSelectNetwork,
            onBackClick = bottomSheet::close,
        )
    }
}
