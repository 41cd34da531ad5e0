/*
 * Renders a small, always-enabled, fully rounded clickable arrow icon whose background and tint
 * come from the current theme colors, forwarding the caller's modifier and click handler.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

@Composable
fun ArrowIcon(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    IconFacade(
        modifier = modifier,
        iconRes = R.drawable.ic_arrows,
        enabled = true,
        size = DimensSize.SMALL,
        colors = IconColors.Custom(
            12,
            ThemeHost.LocalColors.current.iconBackground,
            ThemeHost.LocalColors.current.primaryContent,
        ),
        shape = CornerShapes.fullyRounded,
        onClick = onClick,
    )
}
