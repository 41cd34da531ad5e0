/*
 * Formats the merchant's accuracy into the slider text resource and indents it below the title by
 * a small top spacing; a null color falls back to the theme's primary text color.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

/** The payment accuracy card's value, the merchant's accuracy in percent. */
@Composable
fun AccuracyValue(color: Color?, modifier: Modifier, percent: Float) {
    // percent.toString() keeps Kotlin's Float formatting, so 87.5f is shown as "87.5" and 90f as
    // "90.0".
    Text(
        text = stringResource(R.string.payment_accuracy_slider_text, percent.toString()),
        modifier = modifier.padding(top = Dimens.SmallSpacing),
        color = color ?: LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.body,
    )
}
