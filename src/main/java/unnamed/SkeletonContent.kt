/*
 * Skeleton placeholder: a 15 dp gap followed by shimmer bars, each up to 212 by 14 dp with radius
 * 20 and SmallSpacing padding.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SkeletonContent {
    @Composable
    fun Content() {
        Spacer(Modifier.height(15.dp))
        // The number of bars is fixed at 15 and does not depend on any data.
        repeat(15) {
            ShimmerBox(
                modifier = Modifier.padding(Dimens.SmallSpacing),
                maxWidth = 212.dp,
                maxHeight = 14.dp,
                radius = 20.dp,
            )
        }
    }
}
