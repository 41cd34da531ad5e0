/*
 * Stores the arguments for one appBarContent call, including three slot lambdas, a style and two
 * paddings, and replays that call each time it is invoked with a Composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class SlotLambda(
    val holder: ComposableLambdaHolder,
    val modifier: Modifier,
    val content: Function2<Composer, Int, Unit>,
    val leadingSlot: Function2<Composer, Int, Unit>,
    val centerSlot: Function2<Composer, Int, Unit>,
    val trailingSlot: Function2<Composer, Int, Unit>,
    val style: AppBarStyle,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The stored flags are ORed with 1 before ComposeUtils.updateChangedFlags, so flags of 4
        // reach it as 5; the int passed to invoke is ignored.
        appBarContent(
            holder,
            modifier,
            content,
            leadingSlot,
            centerSlot,
            trailingSlot,
            style,
            horizontalPadding,
            verticalPadding,
            composer,
            ComposeUtils.updateChangedFlags(this.flags or 1)
        )
    }
}
