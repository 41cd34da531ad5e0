/*
 * Shows the network field as a bordered box with a caption, the chosen code or a placeholder, and
 * an optional progress bar. It does not open the list itself; it only forwards clicks, and only
 * when the list it was given has entries.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The field that opens the network list: "Network" over the chosen network's code, or "Select
 * network". It takes clicks only once there are networks to choose from; isLoading shows they are
 * being fetched.
 */
@Composable
fun NetworkSelector(
    networks: List<PriceItem>?,
    selectedNetwork: PriceItem?,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    // A null list (e.g. not fetched yet) and an empty list both disable clicks and grey out the
    // value text.
    val enabled = !networks.isNullOrEmpty()
    // The border turns accent once a network is chosen. clickable comes before padding, so the
    // whole padded box takes taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, if (selectedNetwork != null) colors.accent else colors.border, RoundedCornerShape(12.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(16.dp),
    ) {
        Text(text = UiText.resource(R.string.receive_screen_network).compose(), style = LocalAppTypography.current.c12, color = colors.textSecondary)
        // A chosen network's code shows even when the field is disabled, but in the disabled
        // colour.
        Text(
            text = selectedNetwork?.code ?: UiText.resource(R.string.components_wallet_send_select_network).compose(),
            style = LocalAppTypography.current.t16,
            color = if (enabled) colors.textPrimary else colors.textDisabled,
        )
        // The progress bar depends only on isLoading, not on whether the field is enabled, so it
        // can show under a disabled field.
        if (isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = colors.accent)
        }
    }
}
