/*
 * Renders one TradeOrderUiModel row as a TradeItemCard whose click calls onSelect with that order.
 * The click lambda is kept between runs and is rebuilt only when the order or onSelect is reported
 * changed.
 */
package unnamed

import androidx.compose.runtime.Composer

public class SelectableItemLambda(
    public val onSelect: (TradeOrderUiModel) -> Unit
) : FN0<Rf1, Int, TradeOrderUiModel, Composer, Int, Unit> {
    public override fun invoke(scope: Rf1, index: Int, order: TradeOrderUiModel, composer: Composer, changed: Int) {
        var dirty: Int = changed
        if ((dirty and 384) == 0) {
            val orderChanged: Boolean = if ((dirty and 512) == 0) composer.K(order) else composer.k(order)
            dirty = dirty or if (orderChanged) 256 else 128
        }
        // Mask 1153 covers bits 1024, 128 and 1. The value 1152 requires 1024 and 128 (order
        // unchanged) set and bit 1 clear before t() is consulted.
        if ((dirty and 1153) == 1152 && composer.t()) {
            composer.y()
        } else {
            composer.L(366446524)
            val select = onSelect
            val selectChanged: Boolean = composer.K(select)
            val invalid: Boolean = ((dirty and 896) == 256 || (dirty and 512) != 0 && composer.k(order)) or selectChanged
            var remembered: Any? = composer.f()
            if (invalid || remembered === Composer.a.a) {
                remembered = OrderSelectLambda(4, select, order)
                composer.E(remembered)
            }
            val onClick = remembered as oN0
            composer.D()
            // Shifting by 6 moves the order bits into the low slot: 256 becomes 4, which mask 14
            // keeps.
            TradeItemCard(order, false, onClick, composer, dirty shr 6 and 14, 2)
        }
    }
}
