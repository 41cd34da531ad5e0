/*
 * Computes the rectangle a bring-into-view request should target. It asks
 * BringIntoViewNode.calculateRect for the child bounds, then shifts them by the negated scroll
 * offset that the scroll container computes for its current viewport size.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class BringIntoViewAction(
    val requesterNode: BringIntoViewNode,
    val bounds: LayoutHost,
    boundsLookup: Function0<*>) :
    Lambda<NodeBounds?>(0),
    () -> NodeBounds? {
    val boundsLookup: Lambda<*> = boundsLookup as Lambda<*>

    override fun invoke(): NodeBounds? {
        // A null rectangle from calculateRect is returned as null without reading the container.
        return BringIntoViewNode.calculateRect(
            requesterNode,
            bounds,
            boundsLookup as Function0<*>
        )?.let { childBounds ->
            val container = requesterNode.scrollContainer
            // A packed size of 0 means zero width and height, which is treated as use before
            // placement.
            if (IntSizes.equal(container.viewportSize, 0L)) {
                throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
            }
            // Flipping the sign bits of both packed floats negates the offset.
            childBounds.translate(
                container.computeScrollOffset(childBounds, container.viewportSize) xor (Long.MIN_VALUE or 0x80000000L)
            )
        }
    }
}
