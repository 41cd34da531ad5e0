/*
 * Draws one settings row: a title that fills the free width, an optional secondary value, and
 * either the caller's trailing content or a right arrow. While isLoading the row ignores taps, and
 * the title and value are covered by a shimmer with the given corner radius. The trailing part or
 * arrow never shimmers.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * A settings row: the title, then the row's current [value] (if any) and [trailingContent], or the
 * arrow when there is none. The row is clickable except while loading, when title and value shimmer.
 */
@Composable
fun SettingsItem(
    modifier: Modifier = Modifier,
    title: UiText,
    onClick: () -> Unit,
    isLoading: Boolean,
    value: String?,
    trailingContent: (@Composable () -> Unit)?,
    shimmerCornerRadius: Dp,
) {
    // The caller's modifier comes after clickable, so its padding sits inside the tap area. The
    // row's own 14dp vertical padding is applied last.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !isLoading, onClick = onClick)
            .then(modifier)
            .padding(vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width left over, which pushes the value and trailing
        // part to the end.
        Text(
            text = title.compose(),
            modifier = Modifier
                .weight(1f)
                .shimmer(isVisible = isLoading, cornerRadius = shimmerCornerRadius),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
        // A null value draws nothing, but an empty string still adds its 8dp start padding.
        if (value != null) {
            Text(
                text = value,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .shimmer(isVisible = isLoading, cornerRadius = shimmerCornerRadius),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.body,
            )
        }
        // Trailing content replaces the arrow rather than adding to it, and it gets no padding
        // from the row.
        if (trailingContent != null) {
            trailingContent()
        } else {
            TintedIcon(
                Modifier.padding(start = 8.dp).size(20.dp),
                R.drawable.ic_arrow_right,
                LocalAppColors.current.textSecondary,
            )
        }
    }
}
