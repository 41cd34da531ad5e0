/*
 * Shows the rate-source title, which takes all free width in the row, with a 24 dp icon at the
 * row's end, loaded from the icon URL.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belvirel.bundle.R

/** The rate source card's title with the source's [icon] once loaded. */
@Composable
fun SourceOfRateTitle(isLoading: Boolean, icon: String?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.ui_title_settings_source_of_rate),
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.subtitle,
        )
        // The icon is left out while loading or when there is no URL, and the title then spans the
        // whole row.
        if (!isLoading && icon != null) {
            AsyncImage(model = icon, contentDescription = null, modifier = Modifier.size(24.dp))
        }
    }
}
