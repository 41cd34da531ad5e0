/*
 * Composable lambda that shows the label for index + 1, so index 0 shows label 1, with its
 * semantics cleared and replaced by ClearSemanticsLambda.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TextLambdaContent(
    val index: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // When the masked bits of p2 equal 2 and p1.t() is true, only p1.y() runs and no text is
        // emitted.
        if ((p2 and 3) == 2 && p1.t()) {
            p1.y()
        } else {
            val text = IndexLabels.label(index + 1)
            TextStyleText.Text(
                text, ClearAndSetSemanticsElement(ClearSemanticsLambda.INSTANCE), 0L, 0L, null, null, null, 0L, null,
                TextAlignment(3), 0L, 0, false, 0, 0, null, null, p1, 0, 0, 130556
            )
        }
    }
}
