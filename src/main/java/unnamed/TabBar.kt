/*
 * Draws a five-tab bottom navigation bar. Each tab shows a filled or outline icon and a one-line
 * label, depending on whether it matches selected. If any label overflows, a shared flag switches
 * every label to a 10sp small style, and the flag is reset when the label strings change. The bar
 * also draws a divider behind itself, reports its size through onSizeChanged via SizeReporter, and
 * runs a remembered NavigationBarColorSetter in a DisposableEffect.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvirel.bundle.R

@Composable
fun TabBar(
    selected: BottomTab?,
    onSizeChanged: (Dp) -> Unit,
    onLongClick: (BottomTab) -> Unit,
    onClick: (BottomTab) -> Unit,
) {
    val density = LocalDensity.current
    // The list is built once for this composition slot, and its order sets the left-to-right order
    // of the bar items.
    val tabs = remember {
        listOf(
            BottomTabItem(
                selectedRes = R.drawable.ic_overview_fill,
                unselectedRes = R.drawable.ic_overview,
                title = R.string.overview,
                destination = BottomTab.Overview,
            ),
            BottomTabItem(
                selectedRes = R.drawable.ic_markets_fill,
                unselectedRes = R.drawable.ic_markets,
                title = R.string.tab_bar_markets,
                destination = BottomTab.Markets,
            ),
            BottomTabItem(
                selectedRes = R.drawable.ic_spot_fill,
                unselectedRes = R.drawable.ic_spot,
                title = R.string.tab_bar_trade,
                destination = BottomTab.Spot,
            ),
            BottomTabItem(
                selectedRes = R.drawable.ic_support_fill_new,
                unselectedRes = R.drawable.ic_support_new,
                title = R.string.tab_bar_support,
                destination = BottomTab.Support,
            ),
            BottomTabItem(
                selectedRes = R.drawable.ic_hub_fill,
                unselectedRes = R.drawable.ic_hub,
                title = R.string.hub,
                destination = BottomTab.Hub,
            ),
        )
    }
    // Labels are read again on every composition, and remember compares the list by content, so
    // only new texts, such as after a locale change, reset the flag.
    val labels = tabs.map { stringResource(id = it.title) }
    // Reset whenever the label texts change
    val expanded = remember(labels) {
        mutableStateOf(false)
    }
    val typography = ThemeHost.contextLocal.current
    // Once expanded is true it stays true until the labels change; e.g. one long translation
    // overflowing in a single tab shrinks all five labels to 10sp.
    val labelStyle = if (expanded.value) {
        typography.smallLabel.copy(fontSize = 10.sp)
    } else {
        typography.navigationLabel
    }
    val themeColors = ThemeHost.systemBarsStyleLocal.current
    val divider = themeColors.divider
    val surface = themeColors.surface
    val view = LocalView.current
    val colorSetter = remember(view, surface) {
        NavigationBarColorSetter(view, surface)
    }
    // surface and null are the keys and colorSetter is the effect body, so the effect is disposed
    // and run again only when surface changes.
    DisposableEffect(surface, null, colorSetter)
    val dividerDrawer = remember(divider) {
        DividerDrawer(divider)
    }
    // drawBehind comes before padding, so the divider drawer gets the whole bar area, including
    // the 0.5dp top strip.
    val barModifier = Modifier
        .drawBehind(dividerDrawer)
        .padding(top = 0.5.dp)
    // Density is passed along because onSizeChanged reports pixels while the callback takes Dp;
    // remembering gives the modifier a stable instance.
    val sizeReporter = remember(density, onSizeChanged) {
        SizeReporter(density, onSizeChanged)
    }
    NavigationBar(
        modifier = barModifier.onSizeChanged(sizeReporter),
        containerColor = surface,
    ) {
        tabs.forEach { tab ->
            key(tab) {
                // A null selected matches no tab, so every item then shows its outline icon.
                val isSelected = selected == tab.destination
                val iconRes = if (isSelected) tab.selectedRes else tab.unselectedRes
                // The handler is rebuilt whenever selection, either callback or the tab changes,
                // so it never keeps a stale isSelected.
                val onTabClick = remember(isSelected, onClick, tab, onLongClick) {
                    TabClickHandler(isSelected, onClick, tab, onLongClick)
                }
                val itemThemeColors = ThemeHost.systemBarsStyleLocal.current
                val selectedIconColor = itemThemeColors.tabSelected
                val selectedLabelColor = itemThemeColors.tabSelected
                val unselectedLabelColor = itemThemeColors.tabUnselected
                val unselectedIconColor = itemThemeColors.tabUnselected
                val indicatorColor = itemThemeColors.tabIndicator
                val disabledColor = Color.Unspecified
                // Unspecified colors fall back to the defaults of the color scheme.
                val colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = selectedIconColor,
                    selectedTextColor = selectedLabelColor,
                    indicatorColor = indicatorColor,
                    unselectedIconColor = unselectedIconColor,
                    unselectedTextColor = unselectedLabelColor,
                    disabledIconColor = disabledColor,
                    disabledTextColor = disabledColor,
                )
                // The label's onTextLayout sets the shared flag on visual overflow, which
                // recomposes the whole bar with the smaller label style.
                NavigationBarItem(
                    selected = isSelected,
                    onClick = onTabClick,
                    icon = {
                        TintedIcon(icon = iconRes, contentDescription = stringResource(id = tab.title))
                    },
                    label = {
                        Text(
                            text = stringResource(id = tab.title),
                            style = labelStyle,
                            maxLines = 1,
                            onTextLayout = { if (it.hasVisualOverflow) expanded.value = true },
                        )
                    },
                    colors = colors,
                )
            }
        }
    }
}
