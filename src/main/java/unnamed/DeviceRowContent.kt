/*
 * Lays out one session row with three columns: a device icon, a weighted middle column, and a
 * trailing footer. The icon resource comes from the session's device type. The middle column holds
 * the name, optional details and a terminate action, and the footer shows footerValue.
 * isCurrentDevice is passed to every PlaceholderBox and the icon's placeholder modifier, and it
 * also disables the terminate action.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun ColumnScope.DeviceRowContent(
    isCurrentDevice: Boolean,
    session: DeviceSession,
    onTerminate: (String) -> Unit, // terminate
    footerValue: Int
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Column {
            DeviceTypeIcon(
                Modifier.placeholder(isCurrentDevice, 44),
                when (session.deviceType?.lowercase()) {
                    DeviceTypes.desktop -> R.drawable.ic_desktop_device
                    DeviceTypes.phone -> R.drawable.ic_phone_device
                    DeviceTypes.tablet -> R.drawable.ic_tablet_device
                    DeviceTypes.robot -> R.drawable.ic_robot_device
                    else -> null
                },
                25
            )
        }

        // Weight 1 with fill gives this column all the width left after the icon and footer
        // columns, which pushes the footer column to the trailing edge.
        Column(modifier = Modifier.weight(1.0f, fill = true)) {
            PlaceholderBox(
                visible = isCurrentDevice,
                width = 50.dp,
                color = LocalAppColors.current.placeholder
            ) { SessionName(session) }
            Spacer(Modifier.height(2.dp))
            // The details block is emitted only when details is non-null. The 2dp spacer above it
            // is emitted either way.
            session.details?.let { details ->
                PlaceholderBox(
                    visible = isCurrentDevice,
                    width = 50.dp,
                    color = LocalAppColors.current.placeholder
                ) { SessionDetails(details) }
            }
            Spacer(Modifier.height(16.dp))

            // The action is enabled only when the session is not the current one and
            // isCurrentDevice is false. Its click lambda is remembered under onTerminate and
            // session, so it is rebuilt only when one of them changes.
            TextAction( // kill session button
                modifier = Modifier.height(45.dp),
                text = UiText.resource(R.string.ui_buttons_terminate),
                enabled = !session.isCurrent && !isCurrentDevice,
                style = ButtonVariant.Secondary,
                onClick = remember(onTerminate, session) { TerminateLambda(0, onTerminate, session) }
            )
        }

        Column {
            PlaceholderBox(
                visible = isCurrentDevice,
                width = 50.dp,
                color = LocalAppColors.current.placeholder
            ) { SessionFooter(footerValue) }
        }
    }
}
