package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage

/** A round image loaded from url, size across, drawn at scale. */
@Composable
fun UrlImage(
    modifier: Modifier = Modifier,
    size: Dp,
    url: String,
    scale: Float = 1f,
) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .scale(scale),
    )
}
