/*
 * Replays the trade screen content on recomposition with the same state, callbacks, modifier and
 * three boolean switches it captured.
 */
package unnamed

import androidx.compose.runtime.Composer

// Restart lambda that re-invokes the screen content with the captured arguments.
class ScreenContentLambda13(
    val state: FilterableSelector,
    val onEvent: FY,
    val modifier: androidx.compose.ui.e,
    val enabled: Boolean,
    val visible: Boolean,
    val readOnly: Boolean,
    val onAction: FY,
    val changedFlags: Int
) : Mc1(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets bit 0 on the captured flags before U44.u transforms them, so 6 becomes 7 and 7
        // stays 7.
        val flags = 1 or changedFlags
        TradeScreenContent(
            state,
            onEvent,
            modifier,
            enabled,
            visible,
            readOnly,
            onAction,
            composer,
            U44.u(flags)
        )
    }
}
