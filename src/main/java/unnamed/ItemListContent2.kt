/*
 * Forwards its arguments, in a different order, to ItemListComposables and adds nothing else.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ItemListContent2(
    items: List<ListItemModel>,
    onCancel: Callback<Unit>,
    enabled: Boolean,
    onConfirm: Callback<Unit>
) {
    ItemListComposables(onCancel, onConfirm, items, enabled)
}
