/*
 * Draws a drawable resource as a Material 3 icon in one fixed tint, with no content description,
 * so screen readers skip it.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** The drawable [iconRes] as an icon tinted [tint]. */
@Composable
fun ResourceIcon(modifier: Modifier = Modifier, iconRes: Int, tint: Color) {
    Icon(painterResource(iconRes), contentDescription = null, modifier = modifier, tint = tint)
}
