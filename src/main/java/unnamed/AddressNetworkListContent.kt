/*
 * Network-list sheet body: each composition reads the current screen state and passes its
 * available networks, the view model's selection handler and the sheet's close function to
 * NetworkList.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class AddressNetworkListContent(
    private val viewModel: AddEditAddressAutoWithdrawalViewModel,
    private val bottomSheet: SheetController,
    private val state: State<AddAddressState>,
) {
    @Composable
    fun Content() {
        val s = state.value
        NetworkList(s.availableNetworks, false, viewModel::onSelectNetwork, bottomSheet::close)
    }
}
