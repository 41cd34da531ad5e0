/*
 * Builds the branding settings screen. At the top is a toggle card that asks to turn branding on
 * or off. Only while a brand is present and enabled, it also shows a store-name card with logos
 * and a preview button pinned to the bottom. BrandingSection decides what to show from the
 * nullable MerchantBrand and its isEnabled flag, and builds the logo list it passes to
 * StoreNameSection. The toggle does not change brandingInfo itself; it only reports the requested
 * state through onEnable or onDisable. The caller must pass an updated brand before the screen
 * changes.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

object BrandingScreens {
    /**
     * Lays out one rounded card: logos on the left, a caption and the brand title stacked beside
     * them, and an edit icon at the far end. A null brandTitle shows as an empty line.
     */
    @Composable
    fun StoreNameSection(
        modifier: Modifier,
        brandingInfo: MerchantBrand,
        onEditClick: (MerchantBrand) -> Unit,
        logos: List<IconSpec>,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp))
                .padding(DefaultPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LabeledRow(Modifier, logos, 44f)
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(
                    text = stringResource(R.string.components_settings_branding_store_name),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.captionStyle,
                )
                Text(
                    text = brandingInfo.brandTitle ?: "",
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.titleStyle,
                )
            }
            // The weighted spacer takes all the width left in the row, which pushes the edit icon
            // to the right edge.
            Spacer(Modifier.weight(1f))
            // Tapping the icon passes back the same brandingInfo instance this card was drawn
            // from.
            TintedIcon(
                Modifier.clickableNoRipple { onEditClick(brandingInfo) },
                R.drawable.ic_edit_2,
                LocalAppColors.current.textPrimary,
            )
        }
    }

    /**
     * `disabled` only affects the toggle. The store-name card, the edit icon and the preview
     * button below stay interactive.
     */
    @Composable
    fun BrandingSection(
        brandingInfo: MerchantBrand?,
        onPreviewClick: (MerchantBrand) -> Unit,
        onEnable: () -> Unit,
        onDisable: () -> Unit,
        onEditClick: (MerchantBrand) -> Unit,
        disabled: Boolean,
    ) {
        Column(
            modifier = Modifier.background(LocalAppColors.current.screenBackground).fillMaxSize(),
        ) {
            // Modifier order matters here. The outer margins come first, then the rounded card
            // background, then the inner padding. So the background covers the inner padding but
            // not the outer margin.
            SwitchRow(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .padding(horizontal = DefaultPadding)
                    .background(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp))
                    .padding(horizontal = DefaultPadding, vertical = 12.dp),
                title = stringResource(R.string.payform_branding),
                checked = brandingInfo?.isEnabled ?: false,
                onCheckedChange = { checked: Boolean -> if (checked) onEnable.invoke() else onDisable.invoke() },
                enabled = !disabled,
                subtitle = stringResource(R.string.upload_logo_and_set_store_name),
            )
            if (brandingInfo != null) {
                if (brandingInfo.isEnabled) {
                    // The heading and the store-name card need a non-null, enabled brand. Logos
                    // are listed in a fixed order: network, then brandedValue, then branding, each
                    // with its own background colour. The list can therefore hold zero to three
                    // icons.
                    Text(
                        text = stringResource(R.string.branding),
                        modifier = Modifier.padding(start = DefaultPadding, top = 24.dp),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.titleStyle,
                    )
                    // Only the logos that are set are shown.
                    StoreNameSection(
                        modifier = Modifier.padding(horizontal = DefaultPadding).padding(top = 14.dp),
                        brandingInfo = brandingInfo,
                        onEditClick = onEditClick,
                        logos = listOfNotNull(
                            brandingInfo.network?.let { IconSpec(it, LogoPalette.darkBackground) },
                            brandingInfo.brandedValue?.let { IconSpec(it, LogoPalette.lightBackground) },
                            brandingInfo.branding?.let { IconSpec(it, LocalAppColors.current.accent) },
                        ),
                    )
                }
            }

            // This repeats the condition above. The weighted spacer pushes the separator and the
            // preview button to the bottom, which works because the Column fills the whole screen.
            if (brandingInfo != null && brandingInfo.isEnabled) {
                Spacer(Modifier.weight(1f))
                Separator(color = LocalAppColors.current.divider)
                // Preview hands the currently shown brand back to the caller.
                AppButton(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = DefaultPadding, vertical = 12.dp),
                    text = UiText.resource(R.string.ui_buttons_preview),
                    onClick = { onPreviewClick(brandingInfo) },
                )
            }
        }
    }
}
