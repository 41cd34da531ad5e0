/*
 * Holds two reusable composable lambdas that show loading placeholders: two inside a lazy list
 * item, one inside a column.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletons6 {
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        repeat(2) {
            LoadingPlaceholder()
        }
    }

    val lambda2: @Composable ColumnScope.() -> Unit = {
        LoadingPlaceholder()
    }
}
