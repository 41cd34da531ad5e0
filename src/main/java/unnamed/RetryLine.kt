/*
 * Shows the auto convert settings card, with a title and an error caption under it only when
 * isError is set. The title's colour follows isEnabled.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

/**
 * The auto convert line under the coin settings: tapping it goes to [onRetryClick] once loaded;
 * when the currencies failed to load it says so.
 */
@Composable
fun RetryLine(
    modifier: Modifier,
    isError: Boolean,
    onRetryClick: () -> Unit,
    isEnabled: Boolean,
    isLoading: Boolean,
) {
    // The card always fills the width; the caller's modifier goes only to the title text. While
    // loading, onClick is null, so tapping does nothing.
    SettingsCard(
        modifier = Modifier.fillMaxWidth(),
        enabled = isEnabled,
        onClick = if (!isLoading) onRetryClick else null,
        header = {
            Text(
                text = stringResource(R.string.ui_submenu_merchant_auto_convert),
                modifier = modifier,
                color = if (isEnabled) LocalAppColors.current.textPrimary else LocalAppColors.current.textDisabled,
                style = LocalAppTypography.current.subtitle,
            )
        },
        content = {
            if (isError) Text(
                text = stringResource(R.string.ui_errors_something_went_wrong),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption,
            )
        },
    )
}
