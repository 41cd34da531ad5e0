/*
 * Keeps a color and a text style. When invoked from composable code, it draws the given string as
 * a Material 3 Text with that color and style.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class TextLambda(private val color: Color, private val content: TextStyle) {
    @Composable
    operator fun invoke(string: String) {
        Text(string, color = color, style = content)
    }
}
