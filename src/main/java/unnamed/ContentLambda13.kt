/*
 * Stores the arguments of one SheetComponents.ModalContainer call and repeats that call with the
 * given Composer each time it is invoked, then returns Unit.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ContentLambda13(
    private val content: ResultSupplier<Unit>,
    private val modifier: Modifier,
    private val colors: VisibilityConfig,
    private val state: FY,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Any>(2), Function2<Composer, Int, Any> {
    override fun invoke(p1: Composer, p2: Int): Any {
        // Sets the lowest bit of the stored changed flags before updating them; the incoming p2 is
        // ignored.
        val changed = ComposeUtils.updateChangedFlags(changedFlags or 1)
        SheetComponents.ModalContainer(
            content = content,
            modifier = modifier,
            colors = colors,
            state = state,
            composer = p1,
            changed = changed,
            default = defaultFlags
        )
        return Unit
    }
}
