/*
 * Replays a Dispatcher3 call on content with the stored changed flags (low bit set), ignoring the
 * flags passed in.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ComposableWrapper3(
    val content: ComposableWrapper2,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        content.Dispatcher3(composer = composer, flags = updateChangedFlags(changed or 1))
    }
}
