/*
 * Draws a round badge: a 44 dp circle of the given colour with a 24 dp drawable centred in it,
 * which leaves a 10 dp ring on each side.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The drawable [priceTagId] in the middle of a 44 dp circle of [backgroundColor]. */
@Composable
fun DrawPriceTag(priceTagId: Int, backgroundColor: Color) {
    // Size is applied before background, so the circle is painted over the whole 44 dp square.
    Box(
        modifier = Modifier.size(44.dp).background(backgroundColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // With a null contentDescription, screen readers treat the image as decorative. priceTagId
        // must be a drawable resource id.
        Image(painter = painterResource(priceTagId), contentDescription = null, modifier = Modifier.size(24.dp))
    }
}
