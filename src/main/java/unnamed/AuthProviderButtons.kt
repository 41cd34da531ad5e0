/*
 * Draws a block with a text label from a string resource centred between two divider lines, a 32dp
 * gap, then a row of 40dp icon buttons, one per provider. ContinueWithSection stacks the label and
 * ProviderButtons in a column and passes its providers, click callback and enabled flag straight
 * through. ProviderButtons calls onClick with the provider whose box was tapped. Colours and text
 * style are read from ThemeColors and ThemeTypography while composing.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun ProviderButtons(providers: List<AuthProvider>, onClick: (AuthProvider) -> Unit, enabled: Boolean = true) {
    Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
        providers.forEach {
            // Keying each box by its provider keeps that box's composition state with the same
            // provider when the list is reordered or changes.
            key(it) {
                // Clip comes before background, so the rectangular fill is trimmed to
                // CornerShapes.shape; with enabled false the box ignores taps but looks the same.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CornerShapes.shape)
                        .background(ThemeColors.current.buttonBackground, RectangleShape)
                        .clickable(enabled = enabled) { onClick(it) },
                    contentAlignment = Alignment.Center
                ) {
                    // The when has no else branch, so a new AuthProvider subtype needs its own
                    // drawable branch here.
                    TintedIcon(
                        icon = when (it) {
                            is AuthProvider.Google -> R.drawable.ic_google
                            is AuthProvider.Facebook -> R.drawable.ic_facebook
                        },

                        tint = ThemeColors.current.iconTint
                    )
                }
            }
        }
    }
}

@Composable
internal fun ContinueWithSection(
    modifier: Modifier,
    providers: List<AuthProvider>,
    onClick: (AuthProvider) -> Unit,
    enabled: Boolean = true
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ContinueWithText(UiText.resource(R.string.ui_label_continue_with))

        Spacer(modifier = Modifier.height(32.dp))

        ProviderButtons(providers = providers, onClick = onClick, enabled = enabled)
    }
}

@Composable
private fun ContinueWithText(text: UiText) = Row(
    modifier = Modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically
) {
    // Both dividers take weight 1f, so they split the width left over by the padded text equally
    // and the text stays centred.
    HorizontalDivider(modifier = Modifier.weight(1f), color = ThemeColors.current.divider)

    Text(
        text = text.compose(),
        modifier = Modifier.padding(horizontal = Dimens.SmallSpacing),
        color = ThemeColors.current.labelText,
        style = ThemeTypography.current.labelLarge
    )

    HorizontalDivider(modifier = Modifier.weight(1f), color = ThemeColors.current.divider)
}
