/*
 * Draws a small colored dot followed by a line of text, both centered vertically in a row. While
 * isLoading is true, the text carries a shimmer placeholder.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
fun StatusDotText(
    modifier: Modifier = Modifier,
    dotColor: Color,
    text: UiText,
    textStyle: TextStyle = LocalAppTypography.current.caption,
    textColor: Color = LocalAppColors.current.textSecondary,
    isLoading: Boolean = false,
) {
    // The row is laid out with the modifier argument.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dot is a fixed 6 dp circle filled with dotColor, so its size does not follow the
        // text style.
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(dotColor, CircleShape),
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The loading placeholder is as tall as the theme's caption font size.
        val placeholderHeight = textUnitToDp(LocalAppTypography.current.caption.fontSize)
        // The UiText is resolved during composition through compose(). The shimmer modifier gets
        // isLoading, fixed 8 dp and 158 dp values, and the computed caption height.
        Text(
            text = text.compose(),
            modifier = Modifier.shimmer(isLoading, 8.dp, placeholderHeight, 158.dp),
            color = textColor,
            style = textStyle,
        )
    }
}
