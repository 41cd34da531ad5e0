package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * A logo tile on [backgroundColor]: the image at [imageUrl] once one is set, else the [iconRes]
 * upload icon in [contentColor]. A tap calls [onClick].
 */
@Composable
fun LogoPreview(
    iconRes: Int,
    imageUrl: String?,
    backgroundColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(80.dp)
            .background(backgroundColor, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (imageUrl != null) {
            RemoteImage(size = 56.dp, url = imageUrl, shape = RoundedCornerShape(8.dp), contentScale = ContentScale.Fit)
        } else {
            ResourceIcon(Modifier.size(24.dp), iconRes, contentColor)
        }
    }
}
