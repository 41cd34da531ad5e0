package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

/**
 * The 24f size is fixed; only the tint varies per call.
 */
fun HistoryIconComposable(tint: Long): @Composable () -> Unit = {
    TintedIcon(androidx.compose.foundation.layout.i.n(androidx.compose.ui.e.a.a, 24f), R.drawable.ic_history, tint)
}
