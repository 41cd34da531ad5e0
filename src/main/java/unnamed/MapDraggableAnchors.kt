/*
 * Maps each key to a float position and answers range, nearest-key and key-to-position lookups
 * from that one map; equality and hashing also depend on the map alone.
 */
package unnamed

import kotlin.math.abs

class MapDraggableAnchors<T>(val anchors: Map<T, Float>) : ValueConverter<T> {
    /**
     * An empty map has no extremes, so both bounds become NaN instead of throwing.
     */
    override val minValue: Float get() = anchors.values.minOrNull() ?: Float.NaN
    override val maxValue: Float get() = anchors.values.maxOrNull() ?: Float.NaN

    /**
     * With anchors {A=0, B=100} and value 40, preferUp picks B (60 away) and !preferUp picks A; if
     * no anchor lies on the preferred side, every distance ties at infinity and minByOrNull
     * returns the first entry in iteration order.
     */
    override fun fromFloat(value: Float, preferUp: Boolean): T? {
        return anchors.minByOrNull { (_, anchorPosition) ->
            val distance = if (preferUp) anchorPosition - value else value - anchorPosition
            // anchors on the wrong side count as infinitely far
            if (distance < 0) Float.POSITIVE_INFINITY else distance
        }?.key
    }

    override fun fromFloatNoFlag(value: Float): T? {
        return anchors.minByOrNull { abs(value - it.value) }?.key
    }

    override fun toFloat(key: T): Float = anchors[key] ?: Float.NaN

    override fun isValid(anchor: T): Boolean = anchor in anchors

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false

        return anchors == other.anchors
    }

    /**
     * Derived only from the map, so it stays consistent with equals.
     */
    override fun hashCode(): Int = anchors.hashCode() * 31

    override fun toString(): String = "MapDraggableAnchors($anchors)"
}
