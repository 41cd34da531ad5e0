/*
 * A lazy-list item composable that draws only a 24 dp vertical spacer and ignores its scope.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

class PreviewLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        VerticalSpacer(24.dp)
    }
}
