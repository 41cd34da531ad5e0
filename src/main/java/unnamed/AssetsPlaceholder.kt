package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The assets section while its first page loads: the title's place and five shimmering rows. */
@Composable
fun AssetsPlaceholder() {
    Column(
        Modifier.padding(horizontal = HorizontalPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        ShimmerCard(Modifier.fillMaxWidth(0.4f), height = 20, cornerRadius = 4.dp)
        repeat(5) {
            ShimmerCard(Modifier.fillMaxWidth(), height = 56, cornerRadius = 8.dp)
        }
    }
}
