/*
 * Wraps an extended floating button in a badged box. The optional badge text sits over the button,
 * and taps go to onClick.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

/** The floating button that opens a list's filters; [badge], when given, shows the active filters. */
@Composable
fun FilterButton(
    modifier: Modifier,
    badge: UiText?,
    onClick: () -> Unit,
) {
    // The caller's modifier, such as its position, goes on this outer Box rather than on the
    // button.
    Box(modifier = modifier) {
        // With a null badge the slot draws nothing, so no empty badge appears.
        BadgedBox(badge = { if (badge != null) Badge { Text(badge.compose()) } }) {
            // The button uses the accent colour with onAccent content.
            ExtendedFloatingActionButton(
                onClick = onClick,
                containerColor = LocalAppColors.current.accent,
                contentColor = LocalAppColors.current.onAccent,
            ) {
                // The button label is always the fixed filter string.
                Text(stringResource(R.string.filter))
            }
        }
    }
}
