/*
 * Shows a full-width vertical list with one tappable text row for each FastAutoConvertOption
 * entry, in declaration order, and sends the tapped option to the caller's callback. The list
 * keeps no selection state of its own.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

object AutoConvertOptionsScreen {
    @Composable
    fun AutoConvertOptions(onOptionClick: (FastAutoConvertOption) -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The `when` below is used as a value and has no else branch, so a new
            // FastAutoConvertOption entry will not compile until it gets a title string here.
            for (option in FastAutoConvertOption.entries) {
                val titleRes: Int =
                    when (option) {
                        FastAutoConvertOption.Enable ->
                            R.string.merchantsettingsautoconvert_title_fast_auto_convert_option_enable

                        FastAutoConvertOption.Disable ->
                            R.string.merchantsettingsautoconvert_title_fast_auto_convert_option_disable
                    }

                val title = stringResource(titleRes)
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onOptionClick.invoke(option) }
                        .padding(horizontal = DefaultPadding, vertical = 12.dp),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.bodyStyle,
                )
            }
        }
    }
}
