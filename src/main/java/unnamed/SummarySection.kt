package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * A card of summary rows, drawn in order with [spacing] between them; a null item is left out.
 */
@Composable
fun SummarySection(
    modifier: Modifier = Modifier,
    spacing: SectionSpacing,
    items: Array<(@Composable () -> Unit)?>,
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(ThemeHost.colors.surface),
        verticalArrangement = Arrangement.spacedBy(spacing.space),
    ) {
        items.forEach { item -> item?.invoke() }
    }
}
