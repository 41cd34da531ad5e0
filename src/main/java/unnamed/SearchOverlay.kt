package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/**
 * The line under an open search field: it fades in while [visible] and out when the search closes,
 * inset by [startPadding] and [endPadding] dp.
 */
@Composable
fun SearchOverlay(
    state: SearchOverlayState,
    visible: Boolean,
    startPadding: Int,
    endPadding: Int,
) {
    LaunchedEffect(visible) {
        state.alpha.animateTo(if (visible) 1f else 0f)
    }
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = startPadding.dp, end = endPadding.dp)
            .alpha(state.alpha.value),
        color = LocalAppColors.current.divider,
    )
}
