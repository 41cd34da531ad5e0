/*
 * Skeleton placeholder of five inactive, zero-height progress bars whose width comes from 8
 * converted to sp and then to px.
 */
package unnamed

import androidx.compose.runtime.Composable

object SkeletonRowsContent {
    @Composable
    fun LayoutScope.Render() {
        repeat(5) {
            val widthSp = toSp(8)
            ProgressBars(
                isActive = false,
                height = 0f,
                width = DimensionFacade.toPxFromSp(widthSp)
            )
        }
    }
}
