package unnamed

public class SelectionOffsetMapper(
    target: de1?,
    public val layout: tT2
) {
    /**
     * Starts null, so both translations return their input unchanged until assigned.
     */
    public var source: de1? = null
    public var target: de1? = target

    /**
     * Returns the position clamped to the visible bounds of [source] as seen from [target].
     */
    public fun clampOffset(position: Long): Long {
        // Falls back to nd2.e when source is null, fails C(), or target is null.
        val nodeBounds = source?.takeIf { it.C() }?.let { attached -> target?.c0(attached, true) }
            ?: nd2.e

        return iB.a(
            when {
                // Each axis is clamped on its own; the lower bound is tested first.
                IL1.e(position) < nodeBounds.a -> nodeBounds.a
                IL1.e(position) > nodeBounds.c -> nodeBounds.c
                else -> IL1.e(position)
            },
            when {
                IL1.f(position) < nodeBounds.b -> nodeBounds.b
                IL1.f(position) > nodeBounds.d -> nodeBounds.d
                else -> IL1.f(position)
            }
        )
    }

    /**
     * Returns the text index at the given [position], which is first clamped with
     * [clampOffset] when [clampOffset] is true and then translated by [toSourceOffset].
     */
    public fun offsetToIndex(position: Long, clampOffset: Boolean): Int {
        // The Boolean parameter does not hide the method, so clampOffset(position) still calls it.
        val offset = toSourceOffset(if (clampOffset) clampOffset(position) else position)
        return layout.b.e(offset)
    }

    /**
     * Returns true if the clamped and translated [position] lies between the left and right
     * edges of the line at its vertical position.
     */
    public fun isInBounds(position: Long): Boolean {
        // Always clamps, unlike offsetToIndex, so outside points are tested at the nearest edge.
        val offset = toSourceOffset(clampOffset(position))
        val line = layout.b.c(IL1.f(offset))
        return (IL1.e(offset) >= layout.g(line)) &&
            (IL1.e(offset) <= layout.h(line))
    }

    /**
     * Translate the input coordinate that is in the coordinate system associated with [target],
     * to the coordinate system associated with [source].
     */
    public fun toSourceOffset(offset: Long): Long =
        source?.takeIf { it.C() }?.Z(target?.takeIf { it.C() } ?: return offset, offset) ?: offset

    /**
     * Translate the input coordinate that is in the coordinate system associated with [source],
     * to the coordinate system associated with [target].
     */
    public fun toTargetOffset(offset: Long): Long =
        source?.takeIf { it.C() }?.let { x -> target?.takeIf { it.C() }?.Z(x, offset) } ?: offset
}
