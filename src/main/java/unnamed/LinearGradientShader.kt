/*
 * Builds an Android LinearGradient for a drawing area from colors, stops, packed offsets and a
 * tile mode, and gives the brush value-based equality, hashing and text. createShader resolves
 * start and end against the packed size, passes colors and stops to ColorStops.validate, then
 * converts the colors to ARGB ints and the tile mode to its Android form.
 */
package unnamed

import android.graphics.LinearGradient
import android.graphics.Shader

class LinearGradientShader(
    val colors: List<Color2>,
    val stops: ArrayList<Float>?,
    val start: Long,
    val end: Long,
    val tileMode: Int
) : ShaderBrushBase() {
    override fun createShader(size: Long): Shader {
        // An infinite coordinate stands for the matching edge of the drawing area.
        val startX = if (PackedOffset.getX(start) == Float.POSITIVE_INFINITY) {
            PackedSize.getWidth(size)
        } else {
            PackedOffset.getX(start)
        }
        val startY = if (PackedOffset.getY(start) == Float.POSITIVE_INFINITY) {
            PackedSize.getHeight(size)
        } else {
            PackedOffset.getY(start)
        }
        val endX = if (PackedOffset.getX(end) == Float.POSITIVE_INFINITY) {
            PackedSize.getWidth(size)
        } else {
            PackedOffset.getX(end)
        }
        val endY = if (PackedOffset.getY(end) == Float.POSITIVE_INFINITY) {
            PackedSize.getHeight(size)
        } else {
            PackedOffset.getY(end)
        }
        val startOffset = PointFactory.create(startX, startY)
        val endOffset = PointFactory.create(endX, endY)

        ColorStops.validate(colors, stops)

        // A null stops list reaches Android as null positions, which spaces the colors evenly
        // along the line.
        return LinearGradient(
            PackedOffset.getX(startOffset),
            PackedOffset.getY(startOffset),
            PackedOffset.getX(endOffset),
            PackedOffset.getY(endOffset),
            IntArray(colors.size) { i -> ColorUtils.toArgb(colors[i].value) },
            stops?.toFloatArray(),
            AndroidTileModeMapper.toAndroidTileMode(tileMode)
        )
    }

    /**
     * Two shaders are equal when their colors, stops, both packed offsets and tile mode all match;
     * start and end are compared through PackedOffset.areEqual.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LinearGradientShader) {
            return false
        }
        if (colors != other.colors) {
            return false
        }
        if (stops != other.stops) {
            return false
        }
        if (!PackedOffset.areEqual(start, other.start)) {
            return false
        }
        if (!PackedOffset.areEqual(end, other.end)) {
            return false
        }
        if (!TileModeValues.areEqual(tileMode, other.tileMode)) {
            return false
        }
        return true
    }

    /**
     * Combines each field with a factor of 31, using the same fields that equals checks, so equal
     * shaders get equal hashes.
     */
    override fun hashCode(): Int {
        var result = colors.hashCode() * 31
        result = (result + (stops?.hashCode() ?: 0)) * 31
        result = HashCodes.combine(start, result, 31)
        result = HashCodes.combine(end, result, 31)
        return tileMode.hashCode() + result
    }

    /**
     * Leaves out start or end when PointFactory reports it as unspecified, so such points add
     * nothing to the text.
     */
    override fun toString(): String {
        val startValue = if (PointFactory.isSpecified(start)) {
            "start=${PackedOffset.toStringPacked(start)}, "
        } else {
            ""
        }
        val endValue = if (PointFactory.isSpecified(end)) {
            "end=${PackedOffset.toStringPacked(end)}, "
        } else {
            ""
        }
        return "LinearGradient(" +
            "colors=$colors, " +
            "stops=$stops, " +
            startValue +
            endValue +
            "tileMode=${TileModeValues.describe(tileMode)})"
    }
}
