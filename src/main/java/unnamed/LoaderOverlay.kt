/*
 * Shows a full-screen, cancellable progress overlay on the theme's scrim. The system back button
 * and a tap anywhere on the scrim both call onDismiss. The caller must remove the overlay from the
 * composition, because this composable keeps no state of its own.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.activity.compose.BackHandler

/** A file is being opened: a scrim with a progress indicator; back or a tap on it cancels. */
@Composable
fun LoaderOverlay(onDismiss: () -> Unit) {
    // While the overlay is in the composition, back calls onDismiss instead of the usual back
    // navigation.
    BackHandler(onBack = onDismiss)
    // The clickable fills the screen with its own interaction source and no indication. A tap on
    // the scrim therefore dismisses without a ripple.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.scrim)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        // contentAlignment centres the indicator on the scrim.
        CircularProgressIndicator()
    }
}
