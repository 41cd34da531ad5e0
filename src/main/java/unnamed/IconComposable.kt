/*
 * Draws a drawable resource as a tinted icon fixed at 24 dp, with no content description.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun IconComposable(@DrawableRes iconResId: Int) {
    TintedIcon(
        modifier = Modifier.size(24.dp), icon = iconResId, contentDescription = null
    )
}
