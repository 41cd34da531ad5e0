/*
 * Captures the arguments of one uS1.a call and replays that call whenever the lambda is invoked
 * with a Composer. The force argument is ignored, and only the change masks are rebuilt on each
 * call.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ComposableRenderAdapter(
    val state: Dl0,
    val modifier: Modifier,
    val itemState: gS1,
    val shapeState: kS1,
    val index: Int,
    val elevation: Float,
    val density: wb.c,
    val pointerInput: vQ2,
    val isFirst: Boolean,
    val isLast: Boolean,
    val onClick: ((Int) -> Any)?,
    val scrollConnection: CG1,
    val markerState: MC2,
    val content: FY,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // The lowest bit of changed is set before U44.u derives the mask, while changed1 goes
        // through U44.u unmodified.
        val updatedChanged = U44.u(changed or 1)
        val updatedChanged1 = U44.u(changed1)
        // Unlike the two masks, defaults is forwarded exactly as it was captured.
        uS1.a(
            state,
            modifier,
            itemState,
            shapeState,
            index,
            elevation,
            density,
            pointerInput,
            isFirst,
            isLast,
            onClick,
            scrollConnection,
            markerState,
            content,
            composer,
            updatedChanged,
            updatedChanged1,
            defaults,
        )
    }
}
