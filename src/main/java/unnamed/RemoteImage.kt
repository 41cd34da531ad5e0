package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

/** The image at [url] (none while it is null), [size] square, cut to [shape]. */
@Composable
fun RemoteImage(
    modifier: Modifier = Modifier,
    size: Dp,
    url: String?,
    shape: Shape,
    contentScale: ContentScale,
) {
    coil.compose.AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier.size(size).clip(shape),
        contentScale = contentScale,
    )
}
