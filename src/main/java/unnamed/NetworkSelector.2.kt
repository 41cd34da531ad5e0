package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

/**
 * The title turns orange and the container becomes clickable only when the network list is
 * non-null and non-empty. Otherwise it is grey and inert.
 */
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
                // With nothing selected, show a hint. Its colour follows the same rule as the
                // title: orange only when there are networks to pick.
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
                    // isBigIcon follows whether networks exist, not whether one is selected.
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
 * Flags replace the lists here. networks drives clickability and hint colour. selected drives
 * enabled and isBigIcon.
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
