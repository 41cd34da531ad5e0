package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent

/** While [isLoading], draws the theme's scrim over the element and blocks its clicks. */
@Composable
fun Modifier.loadingOverlay(isLoading: Boolean): Modifier =
    if (isLoading) {
        val scrim = LocalAppColors.current.scrim
        drawWithContent {
            drawContent()
            drawRect(scrim)
        }.disableChildrenClicks(true)
    } else {
        this
    }
