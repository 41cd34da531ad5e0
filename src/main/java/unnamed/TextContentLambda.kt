/*
 * Draws an optional trailing text button from a SurfaceColors item. Nothing shows when the item or
 * its trailingText2 is null.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class TextContentLambda(val item: SurfaceColors?, val textColor: Color) {
    @Composable
    operator fun invoke() {
        // The local item shadows the property, so it is smart-cast to non-null below.
        val item = item ?: return
        item.trailingText2?.let { textContent2 ->
            val onClick = item.onTrailingClick ?: remember { {} }
            TextButton(
                onClick = onClick,
                contentPadding = PaddingValues(0.dp),
            ) {
                Text(text = textContent2, color = textColor)
            }
        }
    }
}
