/*
 * Draws a rounded card with a header for the asset pair, a title, a subtitle and an optional
 * progress bar, and calls onSwapToggleClick when tapped. One flag, showSwapLoader, switches the
 * whole card into a loading state: the header shimmers, the texts give way to skeleton lines, the
 * progress bar is hidden and clicks are disabled. Progress is drawn only when showProgress is true
 * and no loading is shown.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun AmountInput(
    modifier: Modifier = Modifier,
    swapCardValue: SwapCardValue,
    baseAsset: String,
    quotedAsset: String,
    title: String,
    subtitle: String,
    progressValue: Double,
    progressMax: Int,
    showProgress: Boolean,
    showSwapLoader: Boolean,
    onSwapToggleClick: () -> Unit
) {
    // Order matters here. Clip comes before background and clickable, so both the fill and the
    // press indication are cut to the 16dp rounded corners. The caller's modifier sits between the
    // press scaling and the clip.
    Column(
        modifier = Modifier
            .scaleOnPress(0.05f)
            .then(modifier)
            .clip(RoundedCornerShape(16.dp))
            .background(LocalColors.current.cardBackground, RectangleShape)
            .clickable(
                enabled = showSwapLoader.not(),
                onClick = onSwapToggleClick
            )
    ) {
        ShimmerBox(
            modifier = Modifier.padding(top = ContentPadding),
            isLoading = showSwapLoader,
            style = CardShimmerStyle
        ) {
            AmountInputHeader(
                Modifier.padding(horizontal = ContentPadding),
                baseAsset,
                quotedAsset,
                swapCardValue
            )
        }
        VerticalSpacer(16.dp)
        // While loading, skeleton lines take the place of the texts
        if (!showSwapLoader) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = ContentPadding),
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.headline
            )
        } else {
            SkeletonLine(
                modifier = Modifier.fillMaxWidth(1f).padding(horizontal = ContentPadding),
                height = fontSizeToDp(LocalTypography.current.label.medium.fontSize),
                cornerPercent = 20
            )
        }
        VerticalSpacer(8.dp)
        if (!showSwapLoader) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(horizontal = ContentPadding),
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.body
            )
        } else {
            // The extra 2dp appears only in the loading state, pushing the shorter half-width
            // skeleton line slightly further down.
            VerticalSpacer(2.dp)
            SkeletonLine(
                modifier = Modifier.fillMaxWidth(0.5f).padding(horizontal = ContentPadding),
                height = fontSizeToDp(LocalTypography.current.label.medium.fontSize),
                cornerPercent = 20
            )
        }
        if (showProgress && !showSwapLoader) {
            VerticalSpacer(12.dp)
            // The value is capped at progressMax before dividing, so 150 of 100 draws a full bar
            // (1.0) and 40 of 100 draws 0.4. The label still formats the uncapped progressValue,
            // so it can read 150 over a full bar.
            val progress = (if (progressValue > progressMax) progressMax.toDouble() else progressValue).toFloat() / progressMax
            AmountProgress(
                Modifier.padding(horizontal = ContentPadding),
                progress,
                formatAmount(progressValue),
                progressMax
            )
        }
        VerticalSpacer(ContentPadding)
    }
}
