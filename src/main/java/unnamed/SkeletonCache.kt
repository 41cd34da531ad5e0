package unnamed

import androidx.compose.foundation.lazy.LazyItemScope as ItemScope
import androidx.compose.runtime.Composable

object SkeletonCache {
    /**
     * Held in an object so one lambda instance is reused everywhere.
     */
    val cachedSkeleton: @Composable ItemScope.() -> Unit = {
        SkeletonContent.Content()
    }
}
