package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A click on this element, with the theme's ripple unless another indication is given; off while not enabled. */
fun Modifier.appClickable(
    enabled: Boolean = true,
    indication: Indication? = null,
    onClick: () -> Unit,
): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = indication ?: LocalIndication.current,
        enabled = enabled,
        onClick = onClick,
    )
}
