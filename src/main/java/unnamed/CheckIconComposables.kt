/*
 * Holds a reusable animated-visibility content lambda that draws the check drawable through
 * TintedIcon.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

internal object CheckIconComposables {

    val checkIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
        TintedIcon(icon = R.drawable.ic_check)
    }
}
