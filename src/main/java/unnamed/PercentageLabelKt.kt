/*
 * Renders one row: an image loaded from title, then a column with subtitle over a percentage text
 * and bar, then a flexible gap and a right-aligned column with value over label. All inputs except
 * percentage arrive already formatted, and percentage drives both the text and the bar.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
internal fun PercentageLabel(
    modifier: Modifier,
    title: String,
    subtitle: String,
    value: String,
    percentage: Float,
    label: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title string is only used as the image url and is never shown as text.
        NetworkImage(size = 44, url = title, shape = RoundedCornerShape(0))
        HorizontalSpacer(12.dp)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = subtitle,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body,
            )
            // The percentage text shows 50.0 as 50% and 12.5 as 12.5%.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Whole percentages are shown without a fractional part.
                Text(
                    text =
                        "${
                            if (percentage == percentage.toInt().toFloat()) {
                                "${percentage.toInt()}"
                            } else {
                                "$percentage"
                            }
                        }%",
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.caption,
                )
                HorizontalSpacer(4.dp)
                // The bar takes a fraction of 100, so percentage 45.5 gives progress 0.455; values
                // outside 0–100 are passed to ProgressBar as they are.
                ProgressBar(
                    progress = percentage / 100.0f,
                    height = 16,
                    color = LocalAppColors.current.progressIndicator,
                    trackColor = LocalAppColors.current.progressTrack,
                    cornerRadius = 0,
                )
            }
        }
        // The weighted spacer takes all leftover width, which pushes the value column to the row's
        // end.
        Spacer(modifier = Modifier.weight(1.0f, true))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // Value and label are cut to one line with an ellipsis, so long text cannot wrap
            // inside the row.
            Text(
                text = value,
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.body,
            )
            Text(
                text = label,
                color = LocalAppColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.caption,
            )
        }
    }
}
