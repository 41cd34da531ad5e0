/*
 * Stores the arguments for one appBar call and replays that call whenever it is invoked with a
 * Composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ContentLambda6(
    val holder: ComposableLambdaHolder,
    val modifier: Modifier,
    val content: Function2<Composer, Int, Unit>,
    val header: Function3<SlotScope, Composer, Int, Unit>,
    val spacing: Float,
    val shape: IntrinsicSizeMeasurable,
    val colors: ColorPalette,
    val textStyle: ProgressHolder,
    val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The stored flags are ORed with 1 before ComposeUtils.updateChangedFlags, so flags of 6
        // reach it as 7; the int passed to invoke is not used.
        appBar(
            holder,
            modifier,
            content,
            header,
            spacing,
            shape,
            colors,
            textStyle,
            composer,
            ComposeUtils.updateChangedFlags(this.flags or 1)
        )
    }
}
