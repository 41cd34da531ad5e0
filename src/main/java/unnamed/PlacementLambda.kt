/*
 * Placement callback that positions up to three placeables inside a width by height area. The
 * leading one is centred, and the center and trailing ones go to their given coordinates.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PlacementLambda(
    val leadingPlaceable: Placeable?,
    val centerPlaceable: Placeable?,
    val centerX: Int,
    val centerY: Int,
    val trailingPlaceable: Placeable?,
    val trailingX: Int,
    val trailingY: Int,
    val width: Int,
    val height: Int
) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val layout = p1 as Placeable.PlacementScope
        leadingPlaceable?.let {
            Placeable.PlacementScope.f(
                layout,
                it,
                (width - it.width) / 2,
                (height - it.height) / 2
            )
        }
        Placeable.PlacementScope.f(layout, centerPlaceable, centerX, centerY)
        Placeable.PlacementScope.f(layout, trailingPlaceable, trailingX, trailingY)
        return Unit
    }
}
