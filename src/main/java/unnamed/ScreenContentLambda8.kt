/*
 * Captures every argument of one ScreenContent.content call so that the call can be repeated later
 * with a given composer.
 */
package unnamed

import androidx.compose.runtime.Composer

class ScreenContentLambda8(
    val modifier: androidx.compose.ui.e,
    val state: SliderSnapState,
    val colors: ScreenColors,
    val enabled: Boolean,
    val interactionSource: MutableInteractionSource,
    val shape: Shape,
    val checked: Boolean,
    val elevation: Int,
    val borderWidth: Float,
    val contentPadding: IntTransform,
    val textStyle: NestedScrollConnection,
    val onItemCount: (Int) -> Any?,
    val onClickHandler: Arrangements.IntArrangement,
    val typography: Typography,
    val icon: ComposableLambda,
    val changed: Int,
    val changed1: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming Int is ignored and the stored masks are used instead. The first mask gets its
     * lowest bit set before it goes through ComposeFlags.update. The second goes through update
     * unchanged.
     */
    override fun invoke(composer: Composer, i: Int) {
        ScreenContent.content(
            modifier, state, colors, enabled, interactionSource, shape,
            checked, elevation, borderWidth, contentPadding,
            textStyle, onItemCount, onClickHandler, typography, icon, composer,
            ComposeFlags.update(changed or 1), ComposeFlags.update(changed1)
        )
    }
}
