package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvirel.bundle.R

@Composable
fun TabBar(
    selected: BottomTab,
    onSizeChanged: (BarSize) -> Unit,
    onLongClick: (BottomTab) -> Unit,
    onClick: (BottomTab) -> Unit,
) {
    val density = DensityLocal.current
    // Built once and kept across recompositions; list order sets the order of the items in the
    // bar.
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
    // Labels are read on every composition, so new strings after a locale change reset the
    // expanded flag below.
    val labels = tabs.map { stringResource(id = it.title) }
    // Reset whenever the label texts change
    val expanded = remember(labels) {
        mutableStateOf(false)
    }
    val typography = ThemeHost.contextLocal.current
    // Once any label overflows, every tab switches to a 10sp copy of smallLabel, and stays so
    // until the label texts change.
    val labelStyle = if (expanded.value) {
        TextStyleHolder.copy(
            typography.smallLabel,
            0L,
            10.sp,
            null,
            null,
            0L,
            0,
            0L,
            null,
            null,
            16777213,
        )
    } else {
        typography.navigationLabel
    }
    val themeColors = ThemeHost.systemBarsStyleLocal.current
    val divider = themeColors.divider
    val surface = themeColors.surface
    val view = LocalView.current
    // Recreated when the view or the surface color changes, so the navigation bar follows the
    // current surface.
    val colorSetter = remember(view, surface) {
        NavigationBarColorSetter(view, surface)
    }
    // Keyed on the surface color, so a color change disposes the old effect and starts a new one.
    DisposableEffect(Color2(surface), null, colorSetter)
    val dividerDrawer = remember(divider) {
        DividerDrawer(divider)
    }
    // The 0.5dp top padding leaves room for the divider drawn behind the bar.
    val barModifier = Modifier
        .drawBehind(dividerDrawer)
        .padding(top = 0.5.dp)
    // Recreated when density or the callback changes, so reported sizes always use the current
    // density.
    val sizeReporter = remember(density, onSizeChanged) {
        SizeReporter(density, onSizeChanged)
    }
    BottomNavigationBar(
        barModifier.onSizeChanged(sizeReporter),
        surface,
        0L,
        0f,
        null,
    ) {
        tabs.forEach { tab ->
            key(tab) {
                // Keying by tab keeps each item's remembered state with its tab rather than its
                // position.
                val isSelected = selected == tab.destination
                val iconRes = if (isSelected) tab.selectedRes else tab.unselectedRes
                // Recreated when selection or a callback changes, so clicks never use a stale
                // handler.
                val onTabClick = remember(isSelected, onClick, tab, onLongClick) {
                    TabClickHandler(isSelected, onClick, tab, onLongClick)
                }
                val itemThemeColors = ThemeHost.systemBarsStyleLocal.current
                // The selected icon and label share one color, as do the unselected icon and
                // label.
                val selectedIconColor = itemThemeColors.tabSelected
                val selectedLabelColor = itemThemeColors.tabSelected
                val unselectedLabelColor = itemThemeColors.tabUnselected
                val unselectedIconColor = itemThemeColors.tabUnselected
                val indicatorColor = itemThemeColors.tabIndicator
                val disabledColor = Color2.None
                // Default item colors are built once and cached on the color scheme
                val colorScheme = SchemeColors.local.current
                var defaults = colorScheme.cachedTabColors
                if (defaults == null) {
                    val inactiveIcon = TabTokens.inactiveIcon
                    val inactiveLabel = TabTokens.inactiveLabel
                    // Disabled icon and label use the inactive token colors at 38% alpha.
                    defaults = TabColors(
                        SchemeColors.fromToken(colorScheme, TabTokens.activeIcon),
                        SchemeColors.fromToken(colorScheme, TabTokens.activeLabel),
                        SchemeColors.fromToken(colorScheme, TabTokens.activeIndicator),
                        SchemeColors.fromToken(colorScheme, inactiveIcon),
                        SchemeColors.fromToken(colorScheme, inactiveLabel),
                        Color2.copy(SchemeColors.fromToken(colorScheme, inactiveIcon), 0.38f),
                        Color2.copy(SchemeColors.fromToken(colorScheme, inactiveLabel), 0.38f),
                    )
                    colorScheme.cachedTabColors = defaults
                }
                // 16L is the packed value of an unspecified color; fall back to the defaults then
                val colors = TabColors(
                    if (selectedIconColor != 16L) selectedIconColor else defaults.selectedIcon,
                    if (selectedLabelColor != 16L) selectedLabelColor else defaults.selectedLabel,
                    if (indicatorColor != 16L) indicatorColor else defaults.indicator,
                    if (unselectedIconColor != 16L) unselectedIconColor else defaults.unselectedIcon,
                    if (unselectedLabelColor != 16L) unselectedLabelColor else defaults.unselectedLabel,
                    if (disabledColor != 16L) disabledColor else defaults.disabledIcon,
                    if (disabledColor != 16L) disabledColor else defaults.disabledLabel,
                )
                BottomNavigationItem(
                    isSelected,
                    onTabClick,
                    {
                        // The title doubles as the content description, so screen readers announce
                        // the tab name.
                        TintedIcon(icon = iconRes, contentDescription = stringResource(id = tab.title))
                    },
                    null,
                    false,
                    {
                        // An overflow sets expanded, which recomposes every label with the smaller
                        // style.
                        Text(
                            text = stringResource(id = tab.title),
                            style = labelStyle,
                            onOverflow = { expanded.value = true },
                        )
                    },
                    false,
                    colors,
                    null,
                )
            }
        }
    }
}
