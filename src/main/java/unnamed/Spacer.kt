package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
inline fun HorizontalSpacer(width: Dp) {
    // This fixes only the width; VerticalSpacer below fixes only the height.
    val modifier = Modifier.width(width)
    Spacer(modifier)
}

@Composable
inline fun VerticalSpacer(height: Dp) {
    val modifier = Modifier.height(height)
    Spacer(modifier)
}
