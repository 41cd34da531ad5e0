/*
 * Composable lambda that lays out state, content and itemContent through SubcomposeHost with a
 * ContentMeasurePolicy. When the two low bits of flags equal 2 and the composer is skipping, it
 * skips the group. The policy is kept as a remembered value and is rebuilt only when any of the
 * three inputs changes or nothing has been remembered yet.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ContentWrapper3(
    val state: Tab,
    val content: Function2<Composer, Int, Unit>,
    val itemContent: TriFunction<List<TabBounds>?, Composer, Int, Unit>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.i.d(Modifier, 1.0f)
            val state = this.state
            val stateChanged = composer.changed(state)
            val content = this.content
            // The non-short-circuit or runs every changed call, so each input is checked on every
            // pass even after an earlier one reports a change.
            val contentChanged = stateChanged or composer.changed(content)
            val itemContent = this.itemContent
            val changed = contentChanged or composer.changed(itemContent)
            // Политика измерения пересоздаётся только при смене входных данных
            var measurePolicy = composer.rememberedValue()
            if (changed || measurePolicy === Composer.Empty) {
                measurePolicy = ContentMeasurePolicy(state, content, itemContent)
                composer.updateRememberedValue(measurePolicy)
            }
            SubcomposeHost.layout(
                modifier,
                measurePolicy as Function2<*, *, *>,
                composer,
                6,
                0
            )
        }
    }
}
