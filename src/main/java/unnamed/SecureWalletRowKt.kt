/*
 * Renders a full-width clickable row whose leading text joins a title and a wallet name in two
 * theme colors. A trailing accent label appears only when both showPopular and isFirst are true.
 * buildAnnotatedText builds the text and reads themeColors(), so it must itself run inside
 * composition.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * Clickable row with a title followed by a wallet name, and an optional "popular choice" label.
 *
 * @param title Value to display before the wallet name.
 * @param subtitle Value to display as a wallet name.
 * @param onClick Action to be invoked when view is clicked.
 */
@Composable
fun SecureWalletRow(
    title: String?,
    showPopular: Boolean,
    isFirst: Boolean,
    subtitle: String?,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the touch area also covers the 12dp vertical and
    // ContentPadding horizontal margins.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = ContentPadding, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, true) gives the text all remaining width, which keeps the label pinned to the
        // end and lets long names wrap instead of pushing it off.
        Text(
            text = buildAnnotatedText(title, subtitle),
            modifier = Modifier.weight(1f, true),
            textAlign = TextAlign.Start,
            style = themeTypography().body
        )
        // Example: showPopular true but isFirst false shows no label.
        if (showPopular && isFirst) {
            LabeledText(
                text = R.string.popular_choice.toUiText(),
                color = themeColors().accent,
                insideColor = themeColors().accentBackground,
                style = themeTypography().label,
            )
        }
    }
}

/**
 * Skips any part that is null or blank, so both missing yields an empty string. Example: title
 * "Send to" and subtitle "abc" give "Send to " in textPrimary followed by the formatted "abc" in
 * textTertiary.
 */
@Composable
fun buildAnnotatedText(title: String?, subtitle: String?): AnnotatedString {
    return buildAnnotatedString {
        if (!title.isNullOrBlank()) {
            withStyle(SpanStyle(color = themeColors().textPrimary)) {
                // The trailing space separates the title from the wallet name, and it is appended
                // even when the subtitle is blank.
                append(title + " ")
            }
        }

        if (!subtitle.isNullOrBlank()) {
            withStyle(SpanStyle(color = themeColors().textTertiary)) {
                append(formatForDisplay(subtitle))
            }
        }
    }
}
