/*
 * Lays out one centred row holding either a circular progress indicator or the caller's content,
 * then a spacer and a label built from the current and label values.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ProgressIndicatorRow(
    modifier: Modifier = Modifier,
    showProgress: Boolean,
    total: Long,
    current: Long,
    size: Dp = 22.dp,
    strokeWidth: Dp = 3.dp,
    labelValue: Long,
    color: Color = LocalAppColors.current.progress,
    trackColor: Color = LocalAppColors.current.progressTrack,
    content: (@Composable () -> Unit)?,
) {
    // Share of total, kept between 0 and 0.99
    val progress = if (total != 0L) (current.toFloat() / total).coerceIn(0f, 0.99f) else 0f
    // For example, current 150 of total 100 gives 1.5, clamped to 0.99, and total 0 gives 0
    // instead of a division by zero.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Content replaces the circle only when progress is hidden and content is given; with null
        // content the circle shows regardless of showProgress.
        if (!showProgress && content != null) {
            content()
        } else {
            ProgressCircle(
                progress = progress,
                size = size,
                strokeWidth = strokeWidth,
                color = color,
                trackColor = trackColor
            )
        }
        Spacer(modifier = Modifier)
        ProgressLabel(current, labelValue)
    }
}
