package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The soft shadow under a 16dp-rounded card, black at [alpha]. */
fun Modifier.cardShadow(alpha: Float): Modifier =
    shadow(
        elevation = 12.dp,
        shape = RoundedCornerShape(16.dp),
        ambientColor = Color.Black.copy(alpha = alpha),
        spotColor = Color.Black.copy(alpha = alpha),
    )
