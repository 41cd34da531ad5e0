/*
 * Adapts a fixed set of SurfaceCard arguments to the two-argument composable function shape. Every
 * parameter is stored at construction, and invoking the wrapper with a composer calls
 * SheetComponents.SurfaceCard with those values and that composer. The incoming integer argument
 * is ignored, and the change flags come from the stored values instead.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ButtonWrapper(
    val type: ComposableLambda,
    val modifier: Modifier?,
    val leadingContent: Function2<Composer?, Int?, Unit>,
    val trailingContent: Function2<Composer?, Int?, Unit>,
    val content: Function2<Composer?, Int?, Unit>,
    val shape: TimedRequestFactory,
    val containerColor: Long,
    val borderWidth: Float,
    val contentColor: Long,
    val borderColor: Long,
    val disabledContainerColor: Long,
    val disabledContentColor: Long,
    val changedFlags: Int,
    val changedFlagsDefault: Int
) : Lambda<Unit>(2), Function2<Composer?, Int?, Unit> {
    override fun invoke(composer: Composer?, i: Int?) {
        // Only the first flag set gets its lowest bit forced on before updateChangedFlags runs, so
        // a changedFlags of 0 becomes 1. The second set is passed through unchanged.
        val intValue = ComposeUtils.updateChangedFlags(changedFlags or 1).toInt()
        val intValue2 = ComposeUtils.updateChangedFlags(changedFlagsDefault).toInt()

        SheetComponents.SurfaceCard(
            type = type,
            modifier = modifier,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            content = content,
            shape = shape,
            containerColor = containerColor,
            borderWidth = borderWidth,
            contentColor = contentColor,
            borderColor = borderColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
            composer = composer,
            changed = intValue,
            changed1 = intValue2,
        )
    }
}
