/*
 * Stores the arguments of one TextStyleContent call so it can run again with a new Composer; the
 * Int passed to invoke is ignored.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Calls [TextStyleContent] again with the captured arguments.
 */
class ContentRecomposeLambda(
    val viewState: TextStyleHolder,
    val content: ComposableLambda,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, int: Int) {
        // Bit 0 is set in changedFlags before ComposeUtils.updateChangedFlags, so that bit reaches
        // TextStyleContent even when the captured flags lack it.
        TextStyleContent(
            viewState,
            content,
            composer,
            ComposeUtils.updateChangedFlags(changedFlags or 0b1),
        )
    }
}
