/*
 * Shows the rate source's name below a small top gap. A null text shows an empty string, and a
 * null color falls back to the theme's primary text color.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The rate source card's value, the source's name (empty until loaded). */
@Composable
fun SourceOfRateValue(color: Color?, modifier: Modifier, text: UiText.Str?) {
    Text(
        text = text?.value ?: "",
        modifier = modifier.padding(top = Dimens.SmallSpacing),
        color = color ?: LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.body,
    )
}
