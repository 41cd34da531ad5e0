/*
 * Animates a ClearTextButton into the row while the supplied text is non-empty and out once it
 * empties, passing onTextChange through to it.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.AnimatedLabelContent(
    textProvider: () -> String,
    onTextChange: (String) -> Unit
) {
    AnimatedVisibility(visible = textProvider().isNotEmpty()) {
        ClearTextButton(
            onTextChange = onTextChange
        )
    }
}
