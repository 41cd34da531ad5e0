/*
 * Composable that shows selection dots for three fixed coin icons and passes the screen state's
 * loading flag through.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

@Composable
internal fun CoinIconsContent(state: PaymentsScreenState) {
    SelectionDots(
        list = listOf(
            R.drawable.ic_usdt,
            R.drawable.ic_btc,
            R.drawable.ic_matic
        ),
        isLoading = state.isLoading
    )
}
