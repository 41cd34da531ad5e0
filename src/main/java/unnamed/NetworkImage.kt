package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The image at [url] in a round frame of [size] filled with [backgroundColor] behind it. */
@Composable
fun NetworkImage(modifier: Modifier = Modifier, size: Dp, url: String, backgroundColor: Color) {
    coil.compose.AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier.size(size).clip(CircleShape).background(backgroundColor, CircleShape),
    )
}
