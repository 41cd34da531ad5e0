/*
 * Forwards the sheet state, modifier and content to ReusableContent.renderSlots, using the stored
 * update flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class SheetContentLambda(
    val sheetState: BottomSheetController,
    val modifier: Modifier,
    val content: Function3<BottomSheetController, Composer, Int, Unit>,
    val updateFlags: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val currentComposer = composer as Composer
        // Sets the lowest bit before updateChangedFlags adjusts the flags, and ignores the changed
        // argument.
        val flags = updateChangedFlags(updateFlags or 0x1)
        ReusableContent.renderSlots(sheetState, modifier, content, currentComposer, flags)
        return Unit
    }
}
