package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.ui.Modifier

/** Makes the area clickable; the ripple shows only when [showIndication] is set. */
fun Modifier.clickableArea(
    interactionSource: MutableInteractionSource?,
    showIndication: Boolean,
    onClick: () -> Unit,
): Modifier = clickable(
    interactionSource = interactionSource,
    indication = if (showIndication) ripple() else null,
    onClick = onClick,
)
