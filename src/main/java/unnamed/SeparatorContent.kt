package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Placeholder sized to one line of body text
val SeparatorContent: @Composable BoxScope.() -> Unit = {
    ShimmerBox(
        modifier = Modifier
            .height(textUnitToDp(LocalAppTypography.current.body.lineHeight))
            .width(150.dp)
            .padding(vertical = 2.dp),
        radius = 8.dp
    )
}
