package unnamed

import androidx.compose.runtime.Composable

// Shows the same card three times
fun repeatingContent(itemSource: ItemSource): @Composable (Rf1.() -> Unit) = {
    repeat(3) {
        // placeholderItem() is called once per card, three times per composition.
        TradeItemCard(itemSource.placeholderItem(), true)
    }
}
