/*
 * Press callback that turns a pointer offset into a character index of the current text layout and
 * passes it to onPressed.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class PressOffsetHandler(
    val indicatorState: MutableState<MeasuredTextLayout?>,
    val onPressed: Function1<Int, Unit>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val p = (p1 as Offset).packedValue
        val current = indicatorState.value

        // With no layout measured yet there is nothing to hit-test, so the press is ignored.
        if (current != null) {
            val charIndex = current.paragraph.getOffsetForPosition(p)
            onPressed.invoke(charIndex)
        }
        return Unit
    }
}
