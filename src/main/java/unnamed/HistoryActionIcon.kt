package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.belvirel.bundle.R

/** The convert screen's toolbar action that opens the convert history. */
@Composable
fun HistoryActionIcon(tint: Color) {
    DrawableIcon(iconRes = R.drawable.ic_history, tint = tint)
}
