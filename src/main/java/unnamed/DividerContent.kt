/*
 * Composes LayoutElements.composeWithModifier for one lazy list item, with a modifier built by i.e
 * from Modifier and Dimens.SmallSpacing, unless the composer lets it skip.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object DividerContent : TriFunction {
    val instance: TriFunction = DividerContent
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        p1 as LazyItemScope
        p2 as Composer
        // Skips only when the 16 bit is set, the 1 bit is clear and the composer is skipping:
        // changed 16 gives 16, a skip; 17 gives 17, a full run; 0 always runs.
        if (((p3 as Number).toInt() and 17) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            LayoutElements.composeWithModifier(
                p2,
                androidx.compose.foundation.layout.i.e(Modifier, Dimens.SmallSpacing),
            )
        }

        return Unit
    }

}
