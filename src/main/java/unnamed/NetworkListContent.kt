/*
 * Renders a payment field's network list in a sheet, passing a selection handler built from the
 * sheet controller and click callback and remembered until either changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class NetworkListContent(
    val sheetController: SheetController,
    val network: PaymentField.Network,
    val onClick: (NetworkInfo) -> Unit
) : ContentRenderer3 {
    @Composable
    override fun render() {
        val networks = network.networks
        val onSelect = remember(onClick, sheetController) {
            NetworkSelectionHandler(sheetController, onClick)
        }
        val action = remember { DefaultAction(2) }
        NetworkList(networks, true, onSelect, action)
    }
}
