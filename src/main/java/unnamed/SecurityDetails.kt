/*
 * Renders a titled list of label and value pairs: a heading, a 12 dp gap, then one full-width
 * DetailRow per map entry.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SecurityDetails(map: Map<String, String?>, detailsTitle: String) {
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.SmallSpacing, vertical = 12.dp)
    ) {
        Text(
            text = detailsTitle,
            color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
            style = ThemeHost.contextLocal.current.titleMedium
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Rows follow the map's iteration order, so an insertion-ordered map keeps the order its
        // entries were added in. An empty map shows only the title and the gap.
        for (item in map) {
            DetailRow(
                label = item.key,
                value = item.value,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}

@Composable
fun DetailRow(
    label: String,
    value: String?,
    modifier: Modifier
) {
    // The caller's modifier comes first, so its size and padding sit outside the 12 dp vertical
    // padding added here.
    Column(
        modifier = modifier.padding(vertical = 12.dp)
    ) {
        Text(
            text = label,
            color = ThemeHost.systemBarsStyleLocal.current.textSecondary,
            style = ThemeHost.contextLocal.current.bodyMedium
        )
        Text(
            text = value ?: "",
            color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
            style = ThemeHost.contextLocal.current.bodyLarge
        )
    }
}
