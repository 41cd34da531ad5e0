package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The selected pair's rate above the convert form, such as "1 USDT = 0.00002 BTC". */
@Composable
fun RateTitle(text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = LocalAppColors.current.textSecondary,
        style = LocalAppTypography.current.caption,
    )
}
