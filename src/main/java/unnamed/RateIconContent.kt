/*
 * Draws the item's coin icon from its URL in a 56dp square; the end padding sits inside that size,
 * so the icon is 44dp wide.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RateIconContent(item: CourseSourceUiModel) {
    CoinIcon(
        modifier = Modifier.size(56.dp).padding(end = 12.dp),
        url = item.iconUrl,
    )
}
