/*
 * Keeps a single lazy-item lambda that renders SkeletonContent, so every caller gets the same
 * instance.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object SkeletonCache {
    val cachedSkeleton: @Composable LazyItemScope.() -> Unit = {
        SkeletonContent.Content()
    }
}
