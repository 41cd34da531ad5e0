/*
 * Composable switch drawn as a painted box: it picks a color from the enabled and checked state,
 * animates an offset, makes the sized box clickable, and draws through a remembered draw block.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ToggleSwitch(
    modifier: Modifier,
    checked: Boolean,
    onCheckedChange: Callback<Unit>,
    enabled: Boolean = true,
    colors: ToggleSwitchColors,
    gapSize: Float = 1.0F,
    size: Float = 20.0F,
) {
    // Enabled and checked uses containerColor, enabled unchecked contentColor, and the disabled
    // states use their disabled counterparts.
    val color: Long = if (enabled && checked) colors.containerColor
    else if (enabled && !checked) colors.contentColor
    else if (!enabled && checked) colors.disabledContainerColor
    else colors.disabledContentColor

    // Checked moves to size / 2 - 4, so the default size 20 gives 6; unchecked returns to 0,
    // animated with tween(100).
    val offset = if (checked) size / 2 - 4 else 0.0F
    val animatedOffset = AnimateSpecsKt.animateDpAsState(offset, AnimationSpecs2.tween(100))

    val sized = androidx.compose.foundation.layout.i.n(modifier, size)
    val interactions = remember { SharedEventFlow() }
    val indication = RippleFactory.create(false, 16.0F, Color2.Unspecified)
    val onClick = remember(onCheckedChange) {
        CallbackInvoker(1, onCheckedChange)
    }
    val clickableModifier = androidx.compose.foundation.b.b(sized, interactions, indication, enabled, null, onClick, 24)
    // Keyed on every input of the draw block, so a new color, size, gap or offset rebuilds it; the
    // click callback is rebuilt only when onCheckedChange changes.
    val onDraw = remember(size, color, gapSize, animatedOffset) {
        DrawProgressBorder(color, size, gapSize, animatedOffset)
    }
    DrawPaintedBoxLambda.drawPaintedBox(clickableModifier, onDraw)
}
