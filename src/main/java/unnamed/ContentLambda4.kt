/*
 * Restart lambda that re-invokes AnimatedOffsetContent with its captured arguments and the given
 * composer; force is unused, and changed gets its lowest bit set before updateChangedFlags adjusts
 * it.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ContentLambda4
    (
    val content: Callback<Unit>,
    val colors: InheritedSetting,
    val offsetAnimation: Animatable3<Float, AnimationVector1D>,
    val lambda: ComposableLambdaHolder,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        AnimatedOffsetContent(
            content,
            colors,
            offsetAnimation,
            lambda,
            composer,
            ComposeUtils.updateChangedFlags(changed or 1)
        )
    }
}
