/*
 * Lays out the logout screen top to bottom in one centered column. It holds titleRow with the
 * optional title and the pin indicator, then the chip group wired to onChipSelected, then a padded
 * box holding a full-width flat logout button. titleRow balances weighted spacers so the pin
 * indicator sits centered in the free height when no title is given.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun logoutScreen(
    modifier: Modifier,
    title: UiText?,
    iconResId: Int,
    chips: ChipList,
    pinStatus: PinStatus,
    onChipSelected: Function1<Int, Unit>,
    onLogout: Callback?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        titleRow(title, iconResId, pinStatus)
        ChipGroup(chips, onChipSelected)
        Box(
            modifier = androidx.compose.foundation.layout.i.g(Modifier.padding(vertical = 48.dp), 48f, 0f, 2),
            contentAlignment = Alignment.TopStart,
        ) {
            // With no onLogout the box stays empty, so the screen shows no logout button.
            if (onLogout != null) {
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = UiText.resource(R.string.ui_buttons_logout),
                    onClick = onLogout,
                    style = ButtonStyle.FLAT,
                )
            }
        }
    }
}

@Composable
fun ColumnScope.titleRow(
    title: UiText?,
    iconResId: Int,
    pinStatus: PinStatus,
) {
    // weight needs ColumnScope, which is why titleRow extends it. This spacer shares the column's
    // free height with the one at the end when there is no title.
    Spacer(Modifier.weight(1f))
    if (title != null) {
        Text(
            text = title.compose(),
            color = ColorsTheme.current.textPrimary,
            textAlign = TextAlignment(3),
            style = TypographyTheme.current.t32,
        )
        VerticalSpacer(40.dp)
    }
    pinIndicator(iconResId, pinStatus)
    if (title != null) {
        VerticalSpacer(40.dp)
    } else {
        Spacer(Modifier.weight(1f))
    }
}
