package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * A decorative icon from a drawable resource, tinted with [tint] (the content color by default);
 * screen readers skip it.
 */
@Composable
fun DrawableIcon(
    modifier: Modifier = Modifier,
    iconRes: Int,
    tint: Color = LocalContentColor.current,
) {
    Icon(painter = painterResource(iconRes), contentDescription = null, modifier = modifier, tint = tint)
}
