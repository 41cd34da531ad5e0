package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class PreviewLambda {
    /**
     * The item scope is unused. It only adds a fixed vertical gap of 24.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        VerticalSpace(24)
    }
}
