package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The navigation button of the top bar, shown when there is an icon. It is ringed with the bar
 * border as content scrolls under the bar; an optional text beside it takes the same click.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarNavigationIcon(
    offset: Dp,
    showNavigationIcon: Boolean,
    isSubpage: Boolean,
    buttonSize: Dp,
    onNavigationClick: () -> Unit,
    borderProgress: State<Float>,
    navigationIcon: Int?,
    navigationDescription: String?,
    scrollBehavior: TopAppBarScrollBehavior?,
    borderState: TopBarBorderState,
    modifier: Modifier,
    navigationText: String?,
) {
    if (!showNavigationIcon || navigationIcon == null) return
    val colors = LocalAppColors.current
    Row(
        modifier = modifier.offset(x = offset),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(buttonSize)
                .clip(CircleShape)
                .border(1.dp, borderState.color(borderProgress.value), CircleShape)
                .clickable(onClick = onNavigationClick),
            contentAlignment = Alignment.Center,
        ) {
            TintedIcon(
                icon = navigationIcon,
                tint = colors.textPrimary,
                contentDescription = navigationDescription,
            )
        }
        if (navigationText != null) {
            Text(
                text = navigationText,
                modifier = Modifier.clickable(onClick = onNavigationClick),
                color = colors.textPrimary,
                style = LocalAppTypography.current.label,
            )
        }
    }
}
