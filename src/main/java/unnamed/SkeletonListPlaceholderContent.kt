/*
 * Draws five inactive, zero-height progress bars, each as wide as 8 converted to sp and then to
 * px.
 */
package unnamed

import androidx.compose.runtime.Composable

object SkeletonListPlaceholderContent {
    @Composable
    fun LayoutScope.Render() {
        repeat(5) {
            val widthSp = toSp(8)
            ProgressBars(isActive = false, height = 0f, width = DimensionFacade.toPxFromSp(widthSp))
        }
    }
}
