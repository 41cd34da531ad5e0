/*
 * Places the snackbar host in a full-size box, below the status bar and aligned to the top centre.
 * Each snackbar is styled from its visuals: the colour pair is chosen by variant, and the padding
 * and action placement come from CustomSnackbarVisuals when it is present, with defaults
 * otherwise.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The app's messages over the screen: each snackbar of [hostState] at the top, in its alert
 * variant's colours (CustomSnackbarVisuals.snackbarType; other visuals show as errors), moved by its
 * padding.
 */
@Composable
fun AlertSnackbarHost(hostState: SnackbarHostState) {
    Box(Modifier.fillMaxSize().statusBarsPadding(), contentAlignment = Alignment.TopCenter) {
        SnackbarHost(hostState) { data ->
            val visuals = data.visuals as? CustomSnackbarVisuals
            val colors = LocalAppColors.current
            // A failed cast (null visuals) and the ERROR variant both fall to the else branch,
            // which gives the error pair; the first value of each pair is the container colour,
            // the second the content colour.
            val (container, content) = when (visuals?.snackbarType) {
                AlertVariant.SUCCESS -> colors.successBackground to colors.success
                AlertVariant.INFORMATION -> colors.infoBackground to colors.info
                else -> colors.errorBackground to colors.error
            }
            // Visuals that are not CustomSnackbarVisuals get no padding and keep the action on the
            // message line.
            Snackbar(
                data,
                Modifier.padding(visuals?.paddingValues ?: PaddingValues(0.dp)),
                actionOnNewLine = visuals?.actionOnNewLine ?: false,
                shape = RoundedCornerShape(10.dp),
                containerColor = container,
                contentColor = content,
            )
        }
    }
}
