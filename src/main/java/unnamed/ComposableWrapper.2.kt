/*
 * Restartable composition callback that calls NumberKeyboard.render again with the arguments
 * captured at construction, recomputing the change flags for the composer it is given.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ComposableWrapper(
    val state: NumberKeyboardState,
    val onClick: Function0<Unit>,
    val modifier: Modifier,
    val enabled: Boolean,
    val content: KeyboardContent,
    val keyboardOptions: KeyboardLayoutOptions,
    val flags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 is the composer. p2 is cast to a number, but its value is discarded, so only the
        // captured flags drive the change mask.
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Bit 0 is or-ed into the captured flags before updateChangedFlags converts them for this
        // call.
        val updatedFlags = flags or 1
        val changed = updateChangedFlags(updatedFlags)
        NumberKeyboard.render(
            state,
            onClick,
            modifier,
            enabled,
            content,
            keyboardOptions,
            composer,
            changed
        )
        return Unit
    }
}
