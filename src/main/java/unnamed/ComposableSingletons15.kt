/*
 * Holds one shared item-scope composable lambda that shows a LoadingIndicator of size 10 dp with
 * isLoading set to true.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object ComposableSingletons15 {

    val composableLambda: @Composable LazyItemScope.() -> Unit = {
        LoadingIndicator(
            size = 10.dp,
            isLoading = true,
        )
    }
}
