package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

@Composable
fun CoinIconsContent(state: CoinIconsState) {
    // The three coin icons are fixed; only the loading flag comes from state.
    SelectionDots(
        imageUrls = null,
        imageResList = listOf(
            R.drawable.ic_usdt,
            R.drawable.ic_btc,
            R.drawable.ic_matic
        ),
        sizeRatio = 0f,
        isLoading = state.isLoading
    )
}
