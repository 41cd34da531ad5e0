package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The gap a [SummarySection] leaves between its items. */
enum class SectionSpacing(val space: Dp) {
    SPACED_0(0.dp),
}
