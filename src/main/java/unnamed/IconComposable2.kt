/*
 * Builds an item composable that draws a price tag for the icon, or nothing when it is null.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

fun IconComposable2(
    iconRes: Int?,
): @Composable LazyItemScope.() -> Unit = {
    if (iconRes != null) {
        DrawPriceTag(
            icon = iconRes,
        )
    }
}
