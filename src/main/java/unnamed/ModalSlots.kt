/*
 * Holds ready-made composable lambdas that screens pass as slot content: a cancel-button label, a
 * plus icon, and two loading placeholders that stack rounded ChipRow items. Each lambda is created
 * once as a property of the object, so every caller gets the same instance. The placeholder
 * lambdas differ only in row count, ten or three, and in which empty slot (emptySlot or
 * emptyRowSlot) fills each row, so the rows show only their clipped shape.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

// Each slot skips its content when the composer reports nothing changed.
@OptIn(InternalComposeApi::class)
object ModalSlots  {
    val cancelButtonSlot : ComposableLambda = composableLambdaInstance(522268093, false) { scopeLayout: ButtonContentScope, content: Composer, size: Int ->
        if ((size and 0x11) == 16 && content.skipping) {
            content.skipToGroupEnd()
        } else {
            // The text is the delete-merchant "no" string. Its colour is textPrimary from
            // systemBarsStyleLocal and its style is buttonText from contextLocal, both read from
            // the current composition.
            TextLabels.Label(
                StringResources.stringResource(R.string.components_modals_delete_merchant_no, content), null, content.consume(ThemeHost.systemBarsStyleLocal).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0.toInt(), false, 0, 0, null, content.consume(ThemeHost.contextLocal).buttonText, content, 0, 0, 65530)
        }
    }

   /**
    * Both branches draw nothing. This slot only supplies empty content to each row of the large
    * placeholder list.
    */
   val emptySlot =  composableLambdaInstance(1636013587, false) { scopeLayout: ButtonContentScope, content: Composer, size: Int ->
       if ((size and 0x11) == 16 && content.skipping) {
           content.skipToGroupEnd()
       }
    }



    /**
     * Draws a fixed list of placeholder rows. Each row gets the same modifier chain, clipped to
     * CornerShapes.rounded(16), with emptySlot as its content.
     */
    val placeholderRowsLargeSlot : ComposableLambda = composableLambdaInstance(-1436587349, false) { scopeLayout: ItemsScope, content: Composer, size: Int ->
        if ((size and 0x11) == 16 && content.skipping) {
            content.skipToGroupEnd()
        } else {
            var i = 0
            // The count is fixed: i runs from 0 to 9, so there are always ten rows, whatever data
            // the screen holds.
            while (i < 10) {
                ChipRow(
                    androidx.compose.foundation.layout.g.j(
                        ShapeModifiers.clip(
                            androidx.compose.foundation.layout.i.e(Modifier, 90f),
                            CornerShapes.rounded(16)
                        ),
                        0.0f,
                        0.0f,
                        0.0f,
                        12f,
                        7
                    ),
                    null,
                    false,
                    false,
                    null,
                    null,
                    0,
                    0,
                    null,
                    false,
                    null,
                    true,
                    emptySlot,
                    content,
                    0,
                    432,
                    2046
                )
                i++
            }
        }
    }

    /**
     * This lambda takes no scope parameter, so its skip check uses mask 3 and value 2 instead of
     * the 0x11 and 16 pair used by the scoped slots.
     */
    val addIconSlot : ComposableLambda = composableLambdaInstance(-1611123125, false) { content: Composer, size: Int ->
        if ((size and 3) == 2 && content.skipping) {
            content.skipToGroupEnd()
        } else {
            // Draws the plus drawable, tinted with iconPrimary from the current system bars style.
            DrawableIcons.ResourceIcon(
                null,
                R.drawable.ic_plus, currentSystemBarsStyle(content).iconPrimary, null, content, 0.toInt(), 9
            )
        }
    }

    /**
     * Like emptySlot, it renders nothing. It is the inner content of the small placeholder list.
     */
    val emptyRowSlot: ComposableLambda = composableLambdaInstance(90945679, false) { scopeLayout: ButtonContentScope, content: Composer, size: Int ->
        if ((size and 0x11) == 16 && content.skipping) {
            content.skipToGroupEnd()
        }
    }



    /**
     * Uses the same row setup as placeholderRowsLargeSlot, but draws three rows, each filled with
     * emptyRowSlot.
     */
    val placeholderRowsSmallSlot : ComposableLambda = composableLambdaInstance(1313312039, false) { scopeLayout: ItemsScope, content: Composer, size: Int ->
        if ((size and 0x11) == 16 && content.skipping) {
            content.skipToGroupEnd()
        } else {
            var i = 0
            while (i < 3) {
                ChipRow(
                    androidx.compose.foundation.layout.g.j(
                        ShapeModifiers.clip(
                            androidx.compose.foundation.layout.i.e(Modifier, 90f),
                            CornerShapes.rounded(16)
                        ),
                        0.0f,
                        0.0f,
                        0.0f,
                        12f,
                        7
                    ),
                    null,
                    false,
                    false,
                    null,
                    null,
                    0,
                    0,
                    null,
                    false,
                    null,
                    true,
                    emptyRowSlot,
                    content,
                    0,
                    432,
                    2046
                )
                i++
            }
        }
    }
}
