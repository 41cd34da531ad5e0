/*
 * Draws a full-width card with corner radius 10, using a background derived from the given color,
 * that holds TitleDescriptionContent.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object LabeledTextBlock {
    @Composable
    fun LabeledText(
        modifier: Modifier,
        title: String,
        value: String,
        label: String,
        color: Long,
    ) {
        ProgressBarScreen.ProgressBar(
            modifier = modifier.fillMaxWidth(),
            roundedRectangleShape = roundedCorners(radius = 10),
            backgroundColor = ColorStyles.background(color),
            content = { TitleDescriptionContent(label, title, value) },
        )
    }
}
