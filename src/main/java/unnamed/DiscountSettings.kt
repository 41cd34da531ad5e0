/*
 * Renders an information sheet: a title, an explanatory paragraph, then a heading followed by two
 * dot-bulleted lines. The first bullet fills the discount string into its resource text and the
 * second fills the commission string. All text takes its color from ThemeHost.systemBarsStyleLocal
 * and its style from ThemeHost.contextLocal, so both composition locals must be provided above
 * this composable.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import androidx.compose.material3.Text

@Composable
fun DiscountSettingsSheet(commission: String, discount: String) {
    // The outer column spaces its three blocks 24dp apart inside small padding. The nested column
    // keeps the heading and the bullets 10dp apart.
    Column(
        modifier = Modifier.padding(Dimens.SmallSpacing),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text(
            text = stringResource(R.string.info),
            color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
            style = ThemeHost.contextLocal.current.title,
        )
        Text(
            text = stringResource(R.string.coin_settings_bottom_sheet_sub_text),
            color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
            style = ThemeHost.contextLocal.current.body,
        )
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(
                text = stringResource(R.string.components_settings_create_project_add_a_discount_or_increase_the_commission_for_each_coin),
                color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
                style = ThemeHost.contextLocal.current.body,
            )

            // Each bullet row centers the dot icon vertically against its text. The two rows
            // differ only in string resource and format argument.
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TintedIcon(
                    icon = R.drawable.dot,
                    tint = ThemeHost.systemBarsStyleLocal.current.textPrimary,
                )
                // The discount is passed unchanged as the resource's format argument, and no
                // number formatting happens here. The commission row below works the same way.
                Text(
                    text = stringResource(
                        R.string.coin_settings_bottom_sheet_sub_text_step_discount,
                        discount
                    ),
                    color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
                    style = ThemeHost.contextLocal.current.body,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TintedIcon(
                    icon = R.drawable.dot,
                    tint = ThemeHost.systemBarsStyleLocal.current.textPrimary,
                )
                Text(
                    text = stringResource(R.string.coin_settings_bottom_sheet_sub_text_step_commission, commission),
                    color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
                    style = ThemeHost.contextLocal.current.body,
                )
            }
        }

    }
}
