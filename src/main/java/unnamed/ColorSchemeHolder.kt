/*
 * Holds a composable lambda that draws one AmountRow, pairing the status label with the
 * transfer-success text in the current secondary text colour.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

object ColorSchemeHolder {
    val defaultColors: @Composable () -> Unit =  {
        val status = StringValues.stringResource(R.string.status)
        AmountRow(
            status,
            StringValues.stringResource(R.string.components_transfer_success
            ),
            ThemeHost.systemBarsStyleLocal.current.secondaryTextColor
        )
    }
}
