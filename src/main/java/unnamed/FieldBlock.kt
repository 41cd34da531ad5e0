/*
 * Renders a title followed by label/value rows from a map. It holds no state, and every colour and
 * style comes from the theme locals.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A titled block of fields: the title, then one row per entry of [map], its label at the start and
 * its value at the end, in the map's order.
 */
@Composable
fun FieldBlock(
    map: Map<String, String>,
    title: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, and full width and 12dp vertical padding are added
    // after it. The rows are spaced 8dp apart.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The title always shows, so an empty map gives a block with only its title.
        Text(
            text = title,
            color = LocalThemeColors.current.textPrimary,
            style = LocalAppTypography.current.title,
        )
        // Rows follow the map's iteration order. For a LinkedHashMap that is insertion order.
        map.forEach { (label, value) ->
            Row(modifier = Modifier.fillMaxWidth()) {
                // Because the label is weighted, it gets the width left after the value is
                // measured. A long label wraps, and a long value narrows it.
                Text(
                    text = label,
                    modifier = Modifier.weight(1f),
                    color = LocalThemeColors.current.textSecondary,
                    style = LocalAppTypography.current.bodySmall,
                )
                // The value takes its own width, with an 8dp gap after the label. When it wraps,
                // its lines align to the end.
                Text(
                    text = value,
                    modifier = Modifier.padding(start = 8.dp),
                    color = LocalThemeColors.current.textPrimary,
                    style = LocalAppTypography.current.bodySmall,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}
