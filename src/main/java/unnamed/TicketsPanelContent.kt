/*
 * Lazy-list item that draws three TradeItemCard entries from viewModel.sampleItem(). It skips them
 * only when bit 4 of changed is set, bit 0 is clear and composer.t() returns true.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class TicketsPanelContent(
    @JvmField val viewModel: OrdersState
) : Function3<LazyItemScope, Composer?, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer?, changed: Int) {
        if ((changed and 0x11) == 16 && composer!!.t()) {
            composer.y()
        } else {
            // Each of the three cards gets its own sampleItem() call.
            repeat(3) {
                TradeItemCard(viewModel.sampleItem(), true, null, composer, 0x30, 0x4)
            }
        }
    }
}
