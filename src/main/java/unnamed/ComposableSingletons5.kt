/*
 * Holds a lazy-list item lambda in an object, so every caller shares the same lambda instance.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletons5 {

    // Full-width box sized from 10 units
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        SizedBox(
            androidx.compose.foundation.layout.i.d(Modifier, 1.0f),
            resolveSize(sizeUnits(10)),
        )
    }
}
