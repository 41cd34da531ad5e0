/*
 * Formats decimal strings compactly and picks the depth-of-market icon for a display mode and
 * theme. decimalPattern splits on the dot and shortens fractions longer than four digits, and
 * depthOfMarketIcon returns a drawable resource id.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.belvirel.bundle.R

fun decimalPattern(s: String): AnnotatedString {
    val decimals = s.split(".")
    // Example: "0.000001" splits into ["0", "000001"], a fraction of 6 characters, so the result
    // is "0.0", a small "5", then "1". Only the text after the last dot counts, and the integer
    // part is not used in the compact form.
    val showAsIs = decimals.size == 1 || decimals.last().length <= 4
    val builder = AnnotatedString.Builder()
    if (showAsIs) {
        // No or short fraction: show the string as it is
        builder.append(s)
    } else {
        // Compact form: "0.0", the fraction length minus one in small type, then "1"
        val decimalFactor = (decimals.last().length - 1).toString()
        builder.append("0.0")
        val textStyle = SpanStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
        )
        // Only decimalFactor is drawn at 10 sp normal weight; pop ends the style before the final
        // "1".
        builder.pushStyle(textStyle)
        builder.append(decimalFactor)
        builder.pop()
        builder.append("1")
    }
    return builder.toAnnotatedString()
}

@Composable
fun depthOfMarketIcon(mode: DisplayMode): Int {
    // When this flag is true, each mode maps to its _dark drawable.
    val isDark = ThemeHost.wrapperProvider.current
    return when (mode) {
        DisplayMode.Default -> if (isDark) R.drawable.ic_depth_of_market_default_dark else R.drawable.ic_depth_of_market_default
        DisplayMode.Bid -> if (isDark) R.drawable.ic_depth_of_market_bid_dark else R.drawable.ic_depth_of_market_bid
        DisplayMode.Ask -> if (isDark) R.drawable.ic_depth_of_market_ask_dark else R.drawable.ic_depth_of_market_ask
    }
}
