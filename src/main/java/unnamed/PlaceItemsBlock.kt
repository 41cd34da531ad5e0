/*
 * Places five groups of Placeables that were measured beforehand within a placement scope. Every
 * item in a group goes to the same position, computed from the heights passed in. placeRelative
 * mirrors x in right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceItemsBloc(
    val leadingTopItems: ArrayList<Placeable>,
    val endTopItems: ArrayList<Placeable>,
    val centerVieItems: ArrayList<Placeable>,
    val leadingItems: ArrayList<Placeable>,
    val endItems: ArrayList<Placeable>,
    val leadingTopItemsHeight: Int,
    val placeableHeight: Int,
    val actionsHeight: Int,
    val leadingItemsHeight: Int?,
    val endItemsWidth: ExtraPadding?,
    val endItemsHeight: Int?,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // Leading top items sit at y = leadingTopItemsHeight, but end top items sit at the
            // origin.
            leadingTopItems.forEach {
                it.placeRelative(
                    x = 0,
                    y = leadingTopItemsHeight,
                )
            }
            endTopItems.forEach {
                it.placeRelative(
                    x = 0,
                    y = 0,
                )
            }
            // Bottom-aligned by actionsHeight: with placeableHeight 200 and actionsHeight 56,
            // these items land at y 144.
            centerVieItems.forEach {
                it.placeRelative(
                    x = 0,
                    y = placeableHeight - actionsHeight,
                )
            }
            leadingItems.forEach {
                it.placeRelative(
                    x = 0,
                    y = placeableHeight - (leadingItemsHeight ?: 0),
                )
            }
            // A missing width or height counts as zero, so with both null the items go to x 0 and
            // y = placeableHeight.
            endItems.forEach {
                it.placeRelative(
                    x = endItemsWidth?.value ?: 0,
                    y = placeableHeight - (endItemsHeight ?: 0),
                )
            }
        }
    }
}
