package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** An icon tinted with [iconColor], centred on a filled circle of [size] dp. */
@Composable
fun CircleIcon(
    iconRes: Int,
    size: Int,
    backgroundColor: Color,
    iconColor: Color,
    iconSize: Int,
) {
    Box(
        modifier = Modifier.size(size.dp).background(backgroundColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(iconSize.dp), tint = iconColor)
    }
}

/** The icon [iconRes] at [iconSize], tinted [tint], in a circle of [backgroundColor] [contentPadding] wider on each side. */
@Composable
fun CircleIcon(iconRes: Int, iconSize: Dp, backgroundColor: Color, tint: Color, contentPadding: Dp) {
    Box(modifier = Modifier.background(backgroundColor, CircleShape).padding(contentPadding)) {
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(iconSize), tint = tint)
    }
}
