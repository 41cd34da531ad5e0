/*
 * Captures the arguments of one composable call and replays them as a function of a Composer and
 * an int of flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Re-invokes WrappedComposable.content with the captured arguments on recomposition.
class ComposableWrapper(
    private val modifier: Modifier,
    private val alignment: AlignmentSpec,
    private val flag: Boolean,
    private val lambda: ContentBlock,
    private val changed: Int,
    private val mask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The lowest bit of the captured value is set before ChangedFlags.update, and the
        // changedFlags argument passed in is not used.
        val updatedChanged = ChangedFlags.update(changed or 1)
        WrappedComposable.content(modifier, alignment, flag, lambda, composer, updatedChanged, mask)
    }
}
