package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The action slot of the top bar: the caller's actions, then the action icon ringed like the
 * navigation button, then the menu when one is configured. The actions get whether they are
 * enabled (the bar has no state that turns them off) and the icon tint.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RowScope.TopBarActions(
    actions: (@Composable RowScope.(Boolean, Color) -> Unit)?,
    actionIcon: Int?,
    menuConfig: TopBarMenuConfig?,
    scrollBehavior: TopAppBarScrollBehavior?,
    contentModifier: Modifier,
    actionIconSize: Dp,
    borderState: TopBarBorderState,
    borderProgress: State<Float>,
    offset: Dp,
    onActionClick: () -> Unit,
    buttonSize: Dp,
) {
    val tint = LocalAppColors.current.textPrimary
    Row(
        modifier = contentModifier.offset(x = -offset),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        actions?.invoke(this, true, tint)
        if (actionIcon != null) {
            Box(
                modifier = Modifier
                    .size(buttonSize)
                    .clip(CircleShape)
                    .border(1.dp, borderState.color(borderProgress.value), CircleShape)
                    .clickable(onClick = onActionClick),
                contentAlignment = Alignment.Center,
            ) {
                TintedIcon(modifier = Modifier.size(actionIconSize), icon = actionIcon, tint = tint)
            }
        }
        if (menuConfig != null) {
            DropdownMenu(
                expanded = menuConfig.expanded.value,
                onDismissRequest = menuConfig.onDismissRequest,
                modifier = menuConfig.modifier,
                offset = menuConfig.offset,
                shape = menuConfig.shape,
                containerColor = menuConfig.color,
                tonalElevation = menuConfig.tonal,
                shadowElevation = menuConfig.shadow,
            ) {
                menuConfig.content(this)
            }
        }
    }
}
