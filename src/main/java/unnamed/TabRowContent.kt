package unnamed

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * A scrollable row of text tabs with an animated indicator under the selected tab,
 * followed by a divider.
 *
 * @param modifier The modifier to be applied to the tab row.
 * @param containerColor The container and content color of the tab row.
 * @param selectedTabIndex The selected tab index.
 * @param tabs The list of tabs.
 * @param onTabSelected The on tab selected callback.
 * @param indicatorHeight The padding at the start and end edges of the tab row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScrollableTabRowContent(
    modifier: Modifier = Modifier,
    containerColor: Color,
    selectedTabIndex: Int,
    tabs: List<UiText>,
    onTabSelected: (Int) -> Unit,
    indicatorHeight: Dp = Dimens.TinySpacing,
) {
    // One stable key per tab, recreated when the tab list changes
    val dynamicTabModifiers = remember(tabs) { tabs.map { UniqueKey.create() } }

    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.fillMaxWidth(),
        containerColor = containerColor,
        contentColor = containerColor,
        edgePadding = indicatorHeight,
        indicator = { tabPositions ->
            if (selectedTabIndex < tabPositions.size) {
                // The indicator is drawn only while selectedTabIndex has a measured position. A
                // stale index, such as one left over after the tab list shrinks, draws nothing
                // instead of throwing.
                val indicatorWidth = animateDpAsState(
                    targetValue = tabPositions[selectedTabIndex].contentWidth,
                    label = "",
                )
                TabRowDefaults.PrimaryIndicator(
                    modifier = with(TabRowDefaults) {
                        // The 32dp end padding matches the 32dp gap after each label. Without it
                        // the indicator would reach into that trailing gap.
                        Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
                    }
                        .offset { IntOffset.Zero }
                        .padding(end = 32.dp),
                    width = indicatorWidth.value,
                    height = indicatorHeight,
                    color = AppTheme.colors.primary,
                    shape = RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp,
                    ),
                )
            }
        },
        divider = {},
    ) {
        // Indexing the keys is in range because they are mapped from the same list, so both lists
        // have the same size. A new tab list gives every tab a new key, so per-tab state is not
        // carried over.
        tabs.forEachIndexed { index, tab ->
            key(dynamicTabModifiers[index]) {
                // clickable comes before the paddings, so the touch area includes the 32dp gap and
                // the vertical padding.
                Text(
                    text = tab.asString(),
                    modifier = Modifier
                        .clickable { onTabSelected(index) }
                        .padding(end = 32.dp)
                        .padding(vertical = Dimens.TinySpacing),
                    color = if (selectedTabIndex == index) AppTheme.colors.primary else AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = AppTheme.typography.tabTitle,
                )
            }
        }
    }
    // This divider sits outside the scrolling row because the row's own divider slot is empty.
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.divider,
    )
}

/**
 * A fixed row of text tabs on a background of [containerColor], followed by a divider.
 *
 * @param modifier The modifier to be applied to the column holding the tab row.
 * @param containerColor The background, container and content color of the tab row.
 * @param selectedTabIndex The selected tab index.
 * @param tabs The list of tabs.
 * @param onTabSelected The on tab selected callback.
 * @param scrollable Whether tabs use the standard clickable; otherwise [clickableNoRipple] is used.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TabRowContent(
    modifier: Modifier,
    containerColor: Color = Color.Black,
    selectedTabIndex: Int,
    tabs: List<UiText>,
    onTabSelected: (Int) -> Unit,
    scrollable: Boolean = true,
) {
    // One stable key per tab, recreated when the tab list changes
    val dynamicTabModifiers = remember(tabs) { tabs.map { UniqueKey.create() } }

    // The background is on the Column so the colour also fills the row's horizontal padding and
    // the divider area.
    Column(
        modifier = modifier.background(containerColor),
    ) {
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = Dimens.TinySpacing,
            ),
            containerColor = containerColor,
            contentColor = containerColor,
            indicator = { tabPositions ->
                if (selectedTabIndex < tabPositions.size) {
                    TabRowDefaults.SecondaryIndicator(
                        modifier = with(TabRowDefaults) {
                            Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
                        }.clip(RoundedCornerShape(8)),
                        color = AppTheme.colors.primary,
                    )
                }
            },
            divider = {},
        ) {
            tabs.forEachIndexed { index, tab ->
                key(dynamicTabModifiers[index]) {
                    // This flag only chooses the click style. The TabRow itself has a fixed layout
                    // in both cases.
                    val tabClickable = if (scrollable) {
                        Modifier.clickable { onTabSelected(index) }
                    } else {
                        Modifier.clickableNoRipple(onClick = { onTabSelected(index) })
                    }
                    // Here the padding comes before the click modifier, so the vertical padding is
                    // not part of the touch area.
                    Text(
                        text = tab.asString(),
                        modifier = Modifier.padding(vertical = Dimens.TinySpacing).then(tabClickable),
                        color = if (selectedTabIndex == index) AppTheme.colors.primary else AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = AppTheme.typography.tabTitle,
                    )
                }
            }
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = AppTheme.colors.divider,
        )
    }
}
