/*
 * Keeps three shared composable lambdas, each wrapped in a LambdaHolder under a fixed key. Each
 * lambda checks its `changed` bits against the composer. If nothing changed and the composer is
 * skipping, it skips to the group end. Otherwise it emits a placeholder: the empty state, a
 * skeleton row, or a small skeleton-coloured box. The objects hold no state, so the same instances
 * are reused on every composition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletons12 {
    @JvmField
    val EmptyStateLambdaHolder: LambdaHolder = LambdaHolder(false, 661052865, EmptyStateLambda)

    @JvmField
    val ToolbarLambdaHolder: LambdaHolder = LambdaHolder(false, 11053546, ToolbarLambda)

    @JvmField
    val BackgroundLambdaHolder: LambdaHolder = LambdaHolder(false, -1880511687, BackgroundLambda)
}

object EmptyStateLambda : ContentLambda3 {
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        val currentComposer = composer as Composer
        // Skips recomposition when nothing changed and the composer allows it
        if (((changed as Number).toInt() and 0x11) == 16 && currentComposer.skipping) {
            currentComposer.skipToGroupEnd()
        } else {
            Placeholders.EmptyState(0, currentComposer)
        }
        return Unit
    }
}

object ToolbarLambda : ContentLambda4 {
    override fun invoke(
        scope: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        val currentComposer = composer as Composer
        // This test uses mask 0x81 because the lambda has one more parameter than
        // EmptyStateLambda. E.g. changed=0x80 gives 128 and skips while the composer is skipping,
        // and changed=0x81 draws.
        if (((changed as Number).toInt() and 0x81) == 128 && currentComposer.skipping) {
            currentComposer.skipToGroupEnd()
        } else {
            Placeholders.SkeletonPlaceholder(0, currentComposer)
        }
        return Unit
    }
}

object BackgroundLambda : Function2<Any?, Any?, Any?> {
    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        val currentComposer = composer as Composer
        // E.g. changed=2 skips while the composer is skipping; changed=3 gives 3 and draws the
        // box.
        if (((changed as Number).toInt() and 3) == 2 && currentComposer.skipping) {
            currentComposer.skipToGroupEnd()
        } else {
            // Draws a 32dp square clipped to ClipShapes.DEFAULT and filled with the theme's
            // skeleton colour in BackgroundShapes.DEFAULT.
            Boxes.Placeholder(
                UiHelpers.clip(Modifier.size(32.dp), ClipShapes.DEFAULT)
                    .background(AppTheme.colors(currentComposer).skeletonColor(), BackgroundShapes.DEFAULT),
                currentComposer,
                0
            )
        }
        return Unit
    }
}
