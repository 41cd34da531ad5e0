/*
 * Draws a full-width rounded text row that calls onClick when tapped, offering to apply parameters
 * to all coins at once.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

@Composable
fun SetForAllButton(onClick: () -> Unit) {
    // Modifier order matters here: clip comes first, so the background is cut to corners of 16
    // percent of the size, and padding comes before clickable, so only the inner area reacts to
    // taps.
    Text(
        text = stringResource(R.string.set_parameters_for_all_coins),
        modifier = Modifier
            .clip(RoundedCornerShape(16))
            .fillMaxWidth()
            .background(LocalColors.current.backgroundSecondary, RectangleShape)
            .padding(Dimens.SmallSpacing)
            .clickable { onClick() },
        color = LocalColors.current.textPrimary,
        style = ThemeHost.LocalTypography.current.bodyLarge,
    )
}
