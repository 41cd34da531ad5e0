/*
 * Stores every argument of a SwitchContentLayout call so that call can be replayed later as a
 * two-argument composable function. When it is invoked with a composer, it adjusts both
 * changed-flag words and forwards the stored values to SwitchContentLayout in the same order they
 * were captured.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ChangePasswordLambda(
    val content: (Composer, Int) -> Unit,
    val colors: ColorState,
    val colors2: ColorState,
    val colors3: ColorState,
    val colors4: ColorState,
    val colors5: ColorState,
    val colors6: ColorState,
    val enabled: Boolean,
    val alpha: Float,
    val onValueChange: (FieldValue) -> Unit,
    val leadingIcon: ColorState,
    val trailingIcon: ColorState,
    val shape: ShapeState,
    val changed: Int,
    val changed1: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // Only the first flag word gets its lowest bit set before the adjustment. The second word
        // is adjusted as stored.
        val u = ComposeUtils2.adjustChangedFlags(changed or 1)
        val u2 = ComposeUtils2.adjustChangedFlags(changed1)
        SwitchContentKt.SwitchContentLayout(
            content,
            colors,
            colors2,
            colors3,
            colors4,
            colors5,
            colors6,
            enabled,
            alpha,
            onValueChange,
            leadingIcon,
            trailingIcon,
            shape,
            composer,
            u,
            u2,
        )
    }
}
