/*
 * Draws one list entry as a BrandLogoCard from the HubInfoModel given as the first argument; the
 * second and third arguments are ignored.
 */
package unnamed

import androidx.compose.runtime.remember

internal class PaymentItemContent(private val onSelect: (String) -> Unit) : TriFunction<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val item = p1 as HubInfoModel

        val subtitle = item.batch?.label
        val color = item.batch?.color?.let { parseColor(it) }

        // Remembered, so the callback is rebuilt only when the item or onSelect changes.
        val onClick = remember(item, onSelect) { ItemClickCallback(item, onSelect) }
        BrandLogoCard(
            imageUrl = item.iconUrl,
            title = item.title,
            subtitle = subtitle,
            iconTint = color,
            onClick = onClick
        )
        return Unit
    }

}
