package unnamed

import androidx.compose.ui.graphics.Color

/** One slice of the account's allocation chart: a coin's (or the rest's) share, in percent. */
data class AssetAllocationItem(
    val color: Color,
    val percentage: Double,
    val displayName: UiText,
)
