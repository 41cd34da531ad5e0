/*
 * Holds a composable lambda with an Rf1 receiver and an Int argument that draws a padded row with
 * one shimmer placeholder at the start.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableLambdaHolder3 {
    val content: @Composable Rf1.(Int) -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = Dimens.SmallSpacing, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The placeholder height comes from the medium body font size converted to pixels, so
            // it tracks that text size.
            ShimmerBox(
                height = LocalAppTypography.current.body.medium.fontSize.toPxFromSp()
            )
            // Takes all leftover width, which keeps the shimmer pinned to the start.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
