package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** An icon tinted with tint on a round badge of backgroundColor. */
@Composable
fun BadgedIcon(
    modifier: Modifier = Modifier,
    icon: Int,
    backgroundColor: Color,
    tint: Color,
) {
    Box(
        modifier = modifier
            .size(40.dp)
            .background(backgroundColor, CircleShape)
            .padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        TintedIcon(icon = icon, tint = tint)
    }
}
