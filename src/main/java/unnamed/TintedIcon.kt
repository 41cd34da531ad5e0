/*
 * Draws a material Icon from a drawable resource id. By default the tint is the current content
 * color made fully opaque, e.g. a content color at 60% alpha is drawn at 100%. A caller can pass
 * its own tint to keep transparency.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
fun TintedIcon(
    modifier: Modifier = Modifier,
    icon: Int,
    tint: Color = LocalContentColor.current.copy(alpha = 1f),
    contentDescription: String? = null,
) {
    val painter = rememberUpdatedState(painterResource(icon)).value
    Icon(
        painter,
        contentDescription,
        modifier,
        tint,
    )
}
