/*
 * Renders singleItem as a one-entry text list.
 */
package unnamed

import androidx.compose.runtime.Composable

class SingleItemContent(
    val singleItem: UiText
): ContentRenderer3 {
    @Composable
    override fun render() {
        TextListContent(
            items = listOf(singleItem)
        )
    }
}
