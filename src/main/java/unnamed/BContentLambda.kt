/*
 * Wraps a call to ActionButtons.actionButton as a two-argument composable lambda, keeping every
 * button argument so the button can be drawn again from just a Composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class BContentLambda(
    private val onAction: ResultSupplier<Unit>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val borderWidth: TimedRequestFactory,
    private val colors: ButtonColorScheme,
    private val shape: ButtonShapeSpec,
    private val border: BorderStroke?,
    private val elevation: ElevationSpec,
    private val contentPadding: ContentPaddingSpec,
    private val interactionSource: ComposableLambda,
    private val `$changed`: Int,
    private val `$changed1`: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of the stored `$changed` is set and passed through ChangedFlags.update, while
        // `$changed1` passes as stored; the `changed` argument given to invoke is not used.
        ActionButtons.actionButton(
            onAction, modifier, enabled, borderWidth, colors, shape,
            border, elevation, contentPadding,
            interactionSource, composer, ChangedFlags.update(`$changed` or 1), `$changed1`,
        )
    }
}
