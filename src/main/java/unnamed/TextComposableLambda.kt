package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign

/**
 * Composable content showing [text] with its semantics cleared.
 */
fun textComposableLambda(
    text: String
): @Composable () -> Unit = {
    Text(
        text = text,
        modifier = Modifier.clearAndSetSemantics { },
        textAlign = TextAlign.Center
    )
}
