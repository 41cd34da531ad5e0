/*
 * Lambda that calls SubtabsKt.ContentSurface again with its captured values and the composer it is
 * given.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ComposeContentLambda(
    val changed: Int,
    val modifier: Modifier,
    val containerColor: Long,
    val contentColor: Long,
    val elevation: Float,
    val content: TriFunction<List<@JvmSuppressWildcards TabPosition>, Composer?, Int, Unit>,
    val footer: Function2<Composer?, Int, Unit>,
    val shape: TabsContent,
    val changedFlags: Int,
    val defaultsFlags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // The incoming flags parameter is ignored. Instead it sends changedFlags with the lowest
        // bit set, passed through ComposeUtils.updateChangedFlags, and passes defaultsFlags
        // unchanged.
        SubtabsKt.ContentSurface(
            changed, modifier, containerColor, contentColor, elevation,
            content, footer, shape, composer, ComposeUtils.updateChangedFlags(changedFlags or 1),
            defaultsFlags
        )
    }
}
