package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.Dp

/** The image at [url] in a round frame of [size], drawn at [scale] within it. */
@Composable
fun UrlImage(
    size: Dp,
    url: String,
    scale: Float = 1f,
) {
    coil.compose.AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier.size(size).clip(CircleShape).scale(scale),
    )
}
