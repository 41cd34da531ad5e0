/*
 * Shows text in a Material3 Text with the secondary text color from systemBarsStyleLocal and the
 * given style; a null text draws nothing.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun StyledTextContent(text: UiText?, textStyle: TextStyle) {
    text?.let {
        Text(
            text = it.compose(),
            modifier = Modifier,
            color = ThemeHost.systemBarsStyleLocal.current.secondaryTextColor,
            style = textStyle,
        )
    }
}
