/*
 * Composable modifier factory that adds a draw modifier only when four conditions hold: the window
 * is focused, the content is visible, painterSource.range is collapsed, and the brush is not a
 * SolidBrushSpec with color 16L. It remembers one DrawState across calls and launches
 * DrawStateEffect keyed on painterSource.content and the range. It rebuilds DrawContentLambda when
 * a captured input is reported changed, and otherwise returns Modifier itself.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ConditionalDrawModifierFactory(
    val brush: BrushSpec,
    val visibility: VisibilityState,
    val painterSource: PainterSource,
    val layerOption: LayerOption
) : Lambda<Modifier>(3), TriFunction<Modifier, Composer, Int, Modifier> {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        var remembered = ComposerHelpers.startGroupAndRemember(changed, composer, -84507373)
        val empty = Composer.a.a

        // Only when the stored value equals Composer.a.a is a new DrawState made and handed to
        // composer.E, so later calls reuse the same instance.
        if (remembered == empty) {
            remembered = DrawState()
            composer.E(remembered)
        }

        val drawState = remembered as DrawState
        val brush = this.brush
        // 16L marks a solid brush without a specified color
        val brushFlag =
            if (brush is SolidBrushSpec && brush.color == 16L) 0 else 1
        val result: Modifier

        if ((composer.w(CompositionLocals.windowState) as WindowState).isFocused() &&
            visibility.isVisible() &&
            RangeValue.isCollapsed(painterSource.range) && brushFlag != 0
        ) {
            composer.L(808320157)
            val range = RangeValue(painterSource.range)
            val drawStateChanged = composer.k(drawState)
            var effect = composer.f()

            // The effect is rebuilt whenever drawState is reported changed, so it never keeps an
            // old DrawState.
            if (drawStateChanged || effect == empty) {
                effect = DrawStateEffect(drawState, null)
                composer.E(effect)
            }

            Effects.launchedEffect(painterSource.content, range, effect as Function2<Any?, Any?, Any?>, composer)
            val anyChanged = composer.k(drawState) or
                    composer.k(layerOption) or
                    composer.K(painterSource) or
                    composer.k(visibility)
            // If any of the five inputs is reported changed, or nothing is stored yet, a new
            // DrawContentLambda is created.
            val shouldUpdate = composer.K(brush) or anyChanged
            var drawLambda = composer.f()

            if (shouldUpdate || drawLambda == empty) {
                drawLambda = DrawContentLambda(drawState, layerOption, painterSource, visibility, brush)
                composer.E(drawLambda)
            }

            result =
                androidx.compose.ui.draw.a.c(modifier, drawLambda as Function1<Any?, Unit>)
            composer.D()
        } else {
            composer.L(809534830)
            composer.D()
            // This returns Modifier, not the passed-in modifier.
            result = Modifier
        }

        composer.D()
        return result
    }
}
