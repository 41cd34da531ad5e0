/*
 * Bundles a name, items and fill and stroke drawing parameters, and gives them value equality.
 * equals compares all fourteen constructor properties, and hashCode folds the same fourteen into
 * one value with the usual 31 multiplier. Because both methods cover the same properties, styles
 * that compare equal also share a hash.
 */
package unnamed

class ShapeStyle(
    val name: String,
    val items: List<*>,
    val kind: Int,
    val fill: Brush?,
    val fillAlpha: Float,
    val stroke: Brush?,
    val strokeAlpha: Float,
    val strokeWidth: Float,
    val cap: Int,
    val join: Int,
    val limit: Float,
    val start: Float,
    val end: Float,
    val offset: Float
) : StyleBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The cast below relies on this exact-class check, so it cannot fail.
        if (other == null || javaClass != other.javaClass) return false
        other as ShapeStyle
        if (name != other.name) return false
        if (fill != other.fill) return false
        if (fillAlpha != other.fillAlpha) return false
        if (stroke != other.stroke) return false
        if (strokeAlpha != other.strokeAlpha) return false
        if (strokeWidth != other.strokeWidth) return false
        if (cap != other.cap) return false
        if (join != other.join) return false
        if (limit != other.limit) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (offset != other.offset) return false
        if (kind != other.kind) return false
        // items uses List equality, element by element and in order, so two separate list
        // instances with equal contents match.
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        // The result starts as name's hash h, and the next step gives 31*h plus the hash of items;
        // each later property multiplies the running total by 31 again.
        var result = name.hashCode()
        result = 31 * result + items.hashCode()
        // A null fill or stroke adds 0, which agrees with equals treating two nulls as equal.
        result = 31 * result + (fill?.hashCode() ?: 0)
        result = 31 * result + fillAlpha.hashCode()
        result = 31 * result + (stroke?.hashCode() ?: 0)
        result = 31 * result + strokeAlpha.hashCode()
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + cap.hashCode()
        result = 31 * result + join.hashCode()
        result = 31 * result + limit.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + kind.hashCode()
        return result
    }
}
