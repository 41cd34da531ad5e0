package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The time a fee still holds: a ring of [remainingTime] out of [totalTime] (seconds) in [color]
 * and the time left as "m:ss", drawn by [content]. Inactive, it shows 0:00 and an empty ring.
 */
@Composable
fun CommissionTimer(
    isActive: Boolean,
    totalTime: Long,
    remainingTime: Long,
    color: Color,
    content: @Composable (String) -> Unit,
) {
    val left = if (isActive) remainingTime.coerceAtLeast(0) else 0L
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        CircularProgressIndicator(
            progress = { if (totalTime > 0) left.toFloat() / totalTime else 0f },
            modifier = Modifier.size(16.dp),
            color = color,
            strokeWidth = 2.dp,
        )
        content("%d:%02d".format(left / 60, left % 60))
    }
}
