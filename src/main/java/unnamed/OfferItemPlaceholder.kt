package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Where an offer will be, pulsing while [isLoading]; [horizontalPadding] is the screen's inset. */
@Composable
fun OfferItemPlaceholder(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    horizontalPadding: Dp,
) {
    if (isLoading) ShimmerCard(modifier, height = 64, cornerRadius = 16.dp)
}
