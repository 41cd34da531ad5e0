/*
 * Sheet content listing the given networks through NetworkList, sending a pick to onSelectNetwork
 * and dismissal to the sheet controller's close.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class NetworkListContent(
    private val networks: List<PriceItem>,
    private val receiveViewModel: ReceiveViewModel,
    private val navigator: SheetController,
) : SheetContent {

    @Composable
    override fun Content() {
        NetworkList(
            networks,
            false,
            receiveViewModel::onSelectNetwork,
            navigator::close,
        )
    }
}
