/*
 * Provides two reusable composable lambdas for button content: one draws the close icon, the other
 * the back arrow.
 */
package unnamed

import androidx.compose.runtime.Composable

object CloseButtonContent {

    val closeIconStyle: @Composable () -> Unit = {
        CloseIconContent()
    }

    val backArrowStyle: @Composable () -> Unit = {
        BackButtonContent()
    }
}
