package unnamed

import androidx.compose.ui.graphics.Color

/** The chart colour of [item]'s coin: its hex colour ("#26A17B"), or the others' colour without one. */
fun AssetColor(item: WalletItem): Color =
    item.hex?.let { ColorParser.parse(it) } ?: OthersColor.DEFAULT
