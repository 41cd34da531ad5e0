/*
 * Draws a rounded card for one coin setting: icon, name and upper-cased currency code, a switch on
 * the right and, only while the coin is enabled, a divider and the description below. The card
 * keeps no state of its own and reports taps only through onToggle and onClick, so the caller must
 * supply an updated CoinSetting for the switch to change. animateContentSize smooths the height
 * change when the description appears or disappears.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import java.util.Locale

@Composable
fun PaymentDetailsCard(
    coin: CoinSetting,
    description: String,
    onToggle: () -> Unit,
    onClick: () -> Unit,
) {
    // Any value other than exactly true counts as off, so the card is not clickable, the switch
    // shows unchecked and no description is drawn.
    val isEnabled = coin.isEnabled
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // Clip comes before background so the fill takes the rounded shape, and the vertical padding
    // sits inside the clickable area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colors.cardBackground)
            .animateContentSize()
            .clickable(enabled = isEnabled == true, onClick = onClick)
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = ScreenHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CoinIcon(
                    modifier = Modifier.size(44.dp),
                    url = coin.icon,
                )
                Column {
                    Text(
                        text = coin.name ?: "",
                        color = colors.textPrimary,
                        style = typography.body,
                    )
                    // A missing name or code shows an empty string; Locale.ROOT keeps upper-casing
                    // independent of the device language, so "abc" always becomes "ABC".
                    Text(
                        text = (coin.currencyCode?.uppercase(Locale.ROOT)) ?: "",
                        color = colors.textSecondary,
                        style = typography.caption,
                    )
                }
            }
            // Adapts the no-argument onToggle to the Boolean callback Switch expects, ignoring the
            // new value; remembering it keyed on onToggle keeps the same lambda across
            // recompositions until onToggle changes.
            val onCheckedChange = remember(onToggle) { { _: Boolean -> onToggle() } }
            // The switch cannot be toggled while coin.isLoading is true, though it still shows the
            // current state.
            Switch(
                checked = isEnabled == true,
                onCheckedChange = onCheckedChange,
                enabled = !coin.isLoading,
            )
        }
        if (isEnabled == true) {
            HorizontalDivider(thickness = 1.dp, color = colors.divider)
            Text(
                text = description,
                modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                color = colors.textSecondary,
                style = typography.caption,
            )
        }
    }
}
