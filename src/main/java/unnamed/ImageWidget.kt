/*
 * Draws a drawable resource in its own colours, with no content description, so it counts as
 * decorative.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** The drawable [imageId] as it is, untinted. */
@Composable
fun ImageWidget(modifier: Modifier = Modifier, imageId: Int) {
    Image(painter = painterResource(imageId), contentDescription = null, modifier = modifier)
}
