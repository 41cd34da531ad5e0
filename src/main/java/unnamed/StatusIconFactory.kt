/*
 * Maps an operation status to a remembered status color. Pending uses the theme's pending color,
 * Lock and Fail use the alert color, and Success, Cancel and null give no color.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun StatusIconFactory(status: OperationStatus?): StatusColor? {
    return when (status) {
        OperationStatus.Success -> null
        OperationStatus.Pending -> rememberStatusColor(LocalThemeFactory.current.pendingColor.value.color)
        OperationStatus.Cancel -> null
        OperationStatus.Lock -> rememberStatusColor(LocalThemeFactory.current.alertColor())
        OperationStatus.Fail -> rememberStatusColor(LocalThemeFactory.current.alertColor())
        null -> null
    }
}
