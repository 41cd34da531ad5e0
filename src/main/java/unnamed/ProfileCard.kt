/*
 * Renders the profile card as a rounded surface column. While loading, it shows only a shimmer and
 * ignores taps. Otherwise it lays out the name, subtitle, ID line, status row and description.
 * Every value comes in as a parameter, and the card holds no state, reporting taps only through
 * onIdClick and onClick.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/**
 * The settings page's profile card: the login and its subtitle, the masked user id (a tap hands
 * the id to [onIdClick]) and the verification status with its description. A status of the
 * Link style is underlined: tapping the card then opens the verification ([onClick]).
 */
@Composable
fun ProfileCard(
    name: UiText?,
    subtitle: UiText?,
    maskedId: String,
    statusIcon: Int,
    statusColor: Color,
    statusTitle: UiText,
    statusDescription: String,
    statusStyle: VerificationBadge.Style,
    onIdClick: () -> Unit,
    onClick: () -> Unit,
    isLoading: Boolean,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // The clickable covers the whole column whatever statusStyle is, and only the underline
    // depends on Link. It is disabled while loading.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colors.surface)
            .clickable(enabled = !isLoading, onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The return@Column ends the column's content early, so the shimmer is the only child
        // drawn and none of the fields below are read.
        if (isLoading) {
            ShimmerBox(modifier = Modifier.fillMaxWidth().height(72.dp))
            return@Column
        }
        // A null name or subtitle is left out entirely, and spacedBy reserves no gap for it.
        name?.let { Text(text = it.compose(), style = typography.title, color = colors.textPrimary) }
        subtitle?.let { Text(text = it.compose(), style = typography.subtitle, color = colors.textSecondary) }
        // This text has its own clickable, so a tap on the ID line goes to onIdClick instead of
        // the card's onClick.
        Text(
            modifier = Modifier.clickable(onClick = onIdClick),
            text = "ID: $maskedId",
            style = typography.subtitle,
            color = colors.textSecondary,
        )
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // statusIcon is a drawable resource id. A null contentDescription leaves the icon
            // unannounced, so the status title carries the meaning.
            Icon(painter = painterResource(statusIcon), contentDescription = null, tint = statusColor, modifier = Modifier.size(20.dp))
            Text(
                text = statusTitle.compose(),
                style = typography.subtitle,
                color = colors.textPrimary,
                textDecoration = if (statusStyle == VerificationBadge.Style.Link) TextDecoration.Underline else null,
            )
        }
        // The description is a plain String, not a UiText. It is shown as given, and it is drawn
        // even when empty.
        Text(text = statusDescription, style = typography.subtitle, color = colors.textSecondary)
    }
}
