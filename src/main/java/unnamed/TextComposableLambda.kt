package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics

/**
 * Composable content showing [text] with its semantics cleared.
 */
fun textComposableLambda(
    text: String
): @Composable () -> Unit = {
    TextStyleText(
        text = text,
        modifier = Modifier.clearAndSetSemantics { },
        textAlign = TextAlignValue(3)
    )
}
