/*
 * Function object that passes its captured click handler, modifier, navigator, state, two Long
 * colors, shape and theme to TradingFeeRow along with the Composer it receives. changedHandle is
 * not used; changedFlags goes through updateChangedFlags with bit 0x1 set.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TradingFeeRowContent(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val navigator: NavigationHandler,
    val state: TimedRequestFactory,
    val containerColor: Long,
    val contentColor: Long,
    val shape: ShapeStyle,
    val theme: ThemeStyle,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedHandle: Int) {
        TradingFeeRow(
            onClick,
            modifier,
            navigator,
            state,
            containerColor,
            contentColor,
            shape,
            theme,
            composer,
            updateChangedFlags(changedFlags or 0x1)
        )
    }
}
