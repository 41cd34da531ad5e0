/*
 * Builds a composable lambda that stacks an optional title above an optional subtitle, both
 * centered horizontally.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun StepContentLambda(
    title: UiText?,
    subtitle: UiText?,
    contentSlot: (@Composable (@Composable (String) -> Unit) -> Unit)?,
    backgroundColor: Color2,
    textColor: AnimatedColorHolder,
    stepIndex : Int,
    textStyle : TextStyleHolder
): @Composable () -> Unit = {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Nothing is drawn for a null title. When contentSlot is given, it receives a string
        // renderer and chooses the text itself, so the title's own text is not used. Otherwise the
        // title's string is rendered directly.
        if (title != null) {
            if (contentSlot != null) {
                // stepIndex is passed through as maxLines in both title branches.
                contentSlot { text ->
                    StyledText(
                        title = text,
                        color = backgroundColor,
                        darkColor = textColor,
                        maxLines = stepIndex,
                        style = textStyle
                    )
                }
            } else {
                StyledText(
                    title.asString(),
                    color = backgroundColor,
                    darkColor = textColor,
                    maxLines = stepIndex,
                    style = textStyle
                )
            }
        }
        if (subtitle != null) {
            // The subtitle uses textColor's current color and the theme's title style rather than
            // textStyle.
            Text(
                subtitle.asString(),
                modifier = Modifier,
                color = textColor.color(),
                style = ThemeHost.contextLocal.current.title
            )
        }
    }
}
