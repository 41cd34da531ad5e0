/*
 * Adapts a content object to a two-argument composable function. The composer is passed through,
 * and the stored changed value, with its lowest bit set and run through
 * ComposeUtils.updateChangedFlags, is sent in place of the incoming int.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ComposableContentWrapper2(private val content: ComposableContent, private val changed: Int) : Lambda<Unit>(2),
Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val fixedChanged = ComposeUtils.updateChangedFlags(changed or 1)
        content.render(fixedChanged, p1)
    }
}
