package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The icon of a payment's header, in [tint] (the text colour when null), with the notice shown under
 * the header and its links (a string resource's text to the address it opens).
 */
data class PaymentHeaderIcon(
    val iconRes: Int,
    val tint: (@Composable () -> Color)?,
    val banner: PaymentBanner?,
    val links: Map<Int, String>?,
)
