/*
 * Packs up to three optional composable sections and one required action slot into an object that
 * is itself a composable function, so it fits anywhere a content lambda is expected. Invoking it
 * stacks them in a padded Column; each section present gets its own colour, the middle and bottom
 * ones also a text style, and a null section is skipped.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class SectionContentLambda(
    private val topContent: (@Composable () -> Unit)?,
    private val middleContent: (@Composable () -> Unit)?,
    private val bottomContent: (@Composable () -> Unit)?,
    private val topColor: Color,
    private val middleColor: Color,
    private val bottomColor: Color,
    private val backgroundColor: Color,
    private val contentLambda: @Composable () -> Unit,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(SheetComponents.contentPadding),
            horizontalAlignment = Alignment.Start,
        ) {
            topContent?.let {
                // The top section only gets a content colour through LocalContentColor; no text
                // style is applied.
                CompositionLocalProvider(LocalContentColor provides topColor) {
                    it()
                }
            }
            middleContent?.let {
                ThemeTint(middleColor, textStyleOf(TextToken.Title)) {
                    it()
                }
            }
            bottomContent?.let {
                ThemeTint(bottomColor, textStyleOf(TextToken.Body)) {
                    it()
                }
            }
            // align(Alignment.End) moves only the action slot to the Column's trailing edge; the
            // sections above stay at the start.
            Box(modifier = Modifier.align(Alignment.End)) {
                ThemeTint(backgroundColor, textStyleOf(TextToken.Action), contentLambda)
            }
        }
    }
}
