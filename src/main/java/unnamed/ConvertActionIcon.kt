package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.belvirel.bundle.R

/** The convert screen's toolbar action that leads to the convert. */
@Composable
fun ConvertActionIcon(tint: Color) {
    DrawableIcon(iconRes = R.drawable.ic_market_convert, tint = tint)
}
