/*
 * Draws a fixed column of shimmer cards inside the screen's horizontal padding.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The last transactions while they load: three shimmering rows of a transaction's height. */
@Composable
fun TransactionsPlaceholder() {
    Column(
        Modifier.padding(horizontal = HorizontalPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The count is three however long the list turns out; each card fills the width with
        // height 56 and 8dp corners, 12dp apart.
        repeat(3) {
            ShimmerCard(Modifier.fillMaxWidth(), height = 56, cornerRadius = 8.dp)
        }
    }
}
