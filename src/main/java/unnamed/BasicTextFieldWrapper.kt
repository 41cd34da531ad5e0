/*
 * Holds every argument of one kT2.c call as fields and replays that call when invoked with a
 * Composer. Only the two change masks are rewritten on the way through, and the incoming force
 * argument is not used.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class BasicTextFieldWrapper(
    val modifier: Modifier,
    val textColor: Long,
    val cursorColor: Long,
    val textStyle: IL0?,
    val keyboardOptions: NL0?,
    val keyboardActions: nL0?,
    val selectionColor: Long,
    val visualTransformation: BR2?,
    val interactionSource: qR2?,
    val placeholderColor: Long,
    val maxLines: Int,
    val singleLine: Boolean,
    val minLines: Int,
    val onValueChange: ((tT2) -> Unit)?,
    val decorationBox: bU2,
    val changed: Int,
    val changed1: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // The lowest bit of changed is set before U44.u derives the first mask, while changed1
        // passes through U44.u without that bit.
        val updatedChanged = U44.u(changed or 1)
        val updatedChanged1 = U44.u(changed1)
        // The stored fields are passed in their declared order, with the composer placed just
        // before the two rebuilt masks.
        kT2.c(
            modifier,
            textColor,
            cursorColor,
            textStyle,
            keyboardOptions,
            keyboardActions,
            selectionColor,
            visualTransformation,
            interactionSource,
            placeholderColor,
            maxLines,
            singleLine,
            minLines,
            onValueChange,
            decorationBox,
            composer,
            updatedChanged,
            updatedChanged1,
        )
    }
}
