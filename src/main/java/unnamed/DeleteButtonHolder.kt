/*
 * Provides a shared composable that draws the close icon in the primary text color, with the
 * localized delete string as its content description.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object DeleteButtonHolder {
    val deleteButtonContent: @Composable () -> Unit = {
        val localizedString = stringResource(com.belvirel.bundle.R.string.ui_buttons_delete)
        TintedIcon(
            icon = com.belvirel.bundle.R.drawable.ic_close,
            tint = LocalAppColors.current.textPrimary,
            contentDescription = localizedString
        )
    }
}
