package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A tappable element of the app's screens ([enabled] off ignores taps). */
fun Modifier.appClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickable(enabled = enabled, onClick = onClick)
