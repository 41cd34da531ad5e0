package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A background of the theme's primary text colour at [alpha], the tint of a banner's surface. */
fun Modifier.surfaceAlpha(alpha: Float): Modifier = composed {
    background(LocalAppColors.current.textPrimary.copy(alpha = alpha))
}
