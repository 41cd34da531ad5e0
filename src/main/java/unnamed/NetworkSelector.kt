/*
 * Draws network pickers: one for a payment field that opens a sheet-based picker, one bordered
 * selector driven by a nullable network list, and a preview variant driven by plain flags. Each
 * shows a hint when nothing is selected and the selected network otherwise. Colours and
 * clickability depend on whether any networks exist or the field is enabled.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding

@Composable
public fun NetworkSelector(
    network: PaymentField.Network,
    onNetworkSelected: (NetworkInfo) -> Unit
) {
    val layer = LocalSheetController.current
    // The opener is rebuilt whenever the sheet controller, the field or the callback changes, so a
    // click never acts on a stale network list.
    val onClick = remember(layer, network, onNetworkSelected) {
        NetworkPickerOpener(layer, network, onNetworkSelected)
    }
    // The field is expandable only when it offers more than one network.
    LabeledField(
        FieldDefaults.Height,
        label = R.string.components_wallet_send_network,
        labelStyle = LocalAppTypography.current.label,
        labelColor = LocalAppColors.current.textPrimary,
        backgroundColor = LocalAppColors.current.fieldBackground,
        enabled = network.enabled,
        expandable = network.networks.size > 1,
        onClick = onClick
    ) {
        val selected = network.selectedNetwork
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One colour serves both the label and the chevron, and it switches to the disabled
            // text colour when the field is disabled.
            val color = if (network.enabled) LocalAppColors.current.textPrimary else LocalAppColors.current.textDisabled
            Text(
                text = selected?.name?.let {
                    // Name "Alpha" with standard "X" gives "Alpha (X)", and without a standard it
                    // gives "Alpha " with a trailing space. A missing selection or name falls back
                    // to the localized select-network prompt.
                    String.format("%s %s", it, selected?.standard?.let { standard -> "($standard)" } ?: "")
                } ?: localizedString(R.string.components_wallet_send_select_network),
                modifier = Modifier.loadingPlaceholder(network.isLoading),
                color = color,
                style = LocalAppTypography.current.body
            )
            // True for zero networks or for two or more, so the chevron is hidden only when
            // exactly one network exists.
            if (network.networks.isEmpty() || network.networks.size != 1) {
                DrawableIcon(
                    iconRes = R.drawable.ic_chevron_down,
                    tint = color
                )
            }
        }
        // The hint about leaving the field empty appears only when nothing is selected and the
        // field asks for it.
        if (selected == null && network.showHint) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                DrawableIcon(
                    modifier = Modifier.size(20.dp),
                    iconRes = R.drawable.ic_info,
                    tint = LocalAppColors.current.textSecondary
                )
                Text(
                    text = localizedString(R.string.leave_it_empty_to_choose_all_networks),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.hint
                )
            }
        }
    }
}

@Composable
fun NetworkSelector(
    modifier: Modifier = Modifier,
    networks: List<NetworkInfo>?,
    selected: NetworkInfo?,
    enabled: Boolean = false,
    onClick: () -> Unit
) {
    BordersContainer(
        modifier = modifier,
        title = StringValues.resourceValue(R.string.receive_screen_network),
        titleColor =
            if (!networks.isNullOrEmpty()) {
                LocalThemeColors.current.orange
            } else {
                LocalThemeColors.current.darkGrey
            },
        clickable = networks.isNotNullOrEmpty(),
        enabled = enabled,
        onClick = onClick,
        data = {
            Box(
                modifier = Modifier
                    .padding(horizontal = Dimens.SmallSpacing)
                    .padding(bottom = Dimens.SmallSpacing)
            ) {
                // With no selection, the hint follows the same colour rule as the title. Otherwise
                // the selected network's icon and title are shown, with a big icon when networks
                // are present.
                if (selected == null) {
                    SelectorHintText(
                        text = StringValues.resourceValue(R.string.ui_label_select_network),
                        textColor =
                            if (networks.isNotNullOrEmpty()) {
                                LocalThemeColors.current.orange
                            } else {
                                LocalThemeColors.current.darkGrey
                            }
                    )
                } else {
                    SelectorCoinRow(
                        modifier = null,
                        coinIcon = selected.icon,
                        title = selected.title,
                        isBigIcon = networks.isNotNullOrEmpty()
                    )
                }
            }
        }
    )
}

/**
 * Works like the list-driven selector but takes flags. The networks flag controls clickability and
 * hint colour, selected controls the enabled state and icon size, and coinInfo chooses between the
 * hint and the network row.
 */
@Composable
fun NetworkSelectorPreview(
    modifier: Modifier = Modifier,
    networks: Boolean,
    selected: Boolean,
    coinInfo: NetworkInfo?,
    onClick: () -> Unit
) {
    CompactBordersContainer(
        modifier = modifier,
        title = UiText.resource(R.string.receive_screen_network),
        clickable = networks,
        enabled = selected,
        onClick = onClick,
        data = {
            if (coinInfo == null) {
                SelectorHintText(
                    text = StringValues.resourceValue(R.string.ui_label_select_network),
                    textColor =
                        if (networks) {
                            LocalThemeColors.current.orange
                        } else {
                            LocalThemeColors.current.darkGrey
                        }
                )
            } else {
                SelectorCoinRow(
                    modifier = null,
                    coinIcon = coinInfo.icon,
                    title = coinInfo.title,
                    isBigIcon = selected
                )
            }
        }
    )
}
