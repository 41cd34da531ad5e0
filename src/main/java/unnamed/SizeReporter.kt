package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

/**
 * Reports the bar's measured height in dp, so the content above can leave room for it.
 */
class SizeReporter(
    private val density: Density,
    private val onSizeChanged: (Dp) -> Unit,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        onSizeChanged(with(density) { size.height.toDp() })
    }
}
