/*
 * Lays out the title and an optional "View all" action in one vertically centred, full-width row.
 * The title takes the leftover width, which pushes the action to the end.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

/** A section's title, with "View all" at the end when [onActionClick] is given. */
@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    title: UiText,
    onActionClick: (() -> Unit)? = null,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title only the width left after the action is measured, so a long
        // title wraps within that space rather than pushing "View all" off the row.
        Text(
            text = title.compose(),
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.titleCompact,
        )
        // A null onActionClick means no action text and no click target at all.
        if (onActionClick != null) {
            // The text comes from StringResources.stringResource, and appClickable calls
            // onActionClick on tap.
            Text(
                text = StringResources.stringResource(R.string.ui_buttons_view_all),
                modifier = Modifier.appClickable(onClick = onActionClick),
                color = LocalAppColors.current.accent,
                style = LocalAppTypography.current.body,
            )
        }
    }
}
