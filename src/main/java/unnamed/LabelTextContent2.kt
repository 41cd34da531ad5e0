/*
 * Compose slot lambda that shows a fixed label as text.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class LabelTextContent2(val label: String) : Lambda<Any?>(3), ComposableSlot3 {
    override fun invoke(scope: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as Composer
        val flags = (flagsArg as Number).toInt()
        // Draws the label unless the flag bits masked by 0x11 equal exactly 16 and composer.t()
        // returns true; then composer.y() is called instead.
        if ((flags and 0x11) != 16 || !composer.t()) TextComponents.text(
            label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070
        )
        else composer.y()
        return Unit
    }
}
