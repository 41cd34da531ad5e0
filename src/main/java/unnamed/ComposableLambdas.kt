/*
 * Holds shared composable lambdas on a singleton object, so callers can pass a fixed,
 * argument-free UI block instead of building a new lambda each time.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

object ComposableLambdas {

    /**
     * Emits nothing; fits slots that require some composable content.
     */
    val emptyContent: @Composable () -> Unit = {}

    // Заголовок настроек API-интеграции.
    val apiIntegrationHeader: @Composable () -> Unit = {
        Text(
            text = StringValues.stringResource(R.string.ui_header_settings_api_integration),
            modifier = Modifier.padding(horizontal = Dimens.SmallSpacing),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.header
        )
    }

}
