/*
 * Builds a four-color set from a transparent color, the given text color and the theme content
 * color at 38% alpha, then passes it with a remembered click handler to cG.a, whose content slot
 * draws the text.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
private fun ColoredTextContent(textColor: dW, actionSource: AB2, text: String) {
    val transparent = dW.g
    val themeColors = EW.a_4.current
    val contentColor = themeColors.a()
    val localColor = i40.a_4.current
    if (themeColors.c()) {
        tM.o(localColor)
    } else {
        tM.o(localColor)
    }
    val colors = Xk0(transparent, textColor, transparent, dW.b(contentColor, 0.38f))
    // Keyed on actionSource, so the click wrapper is rebuilt only when the source changes.
    val onClick = remember(actionSource) { Cu0(actionSource, 1) }
    cG.a(
        onClick,
        Modifier,
        true,
        null,
        null,
        ex2.a_4.current.a,
        null,
        colors,
        MF.c,
    ) {
        ColoredTextBody(text)
    }
}
