package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A click on an icon, with an unbounded ripple of 20 dp around it: what the first commit's
 * overscrollScrollable (ScrollModifiers.kt) gives its icons.
 */
@Composable
fun Modifier.clickableIcon(onClick: () -> Unit): Modifier = clickable(
    interactionSource = remember { MutableInteractionSource() },
    indication = ripple(bounded = false, radius = 20.dp),
    onClick = onClick,
)
