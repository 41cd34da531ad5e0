/*
 * Packs two floats into one Long: x's raw bits go in the high 32 bits and y's in the low 32. Every
 * arithmetic method unpacks both coordinates, computes in Float and repacks them, so the value
 * class never allocates a pair.
 */
package unnamed

import kotlin.math.sqrt

@JvmInline
value class Offset(
    val packedValue: Long

) {

    /**
     * A negative y has its sign bit set, so toLong fills the upper 32 bits with ones; the mask
     * clears them so they don't overwrite x.
     */
    fun copy(x: Float = this.x, y: Float = this.y) =
        Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))

    /**
     * Plain float division, so a zero divisor gives infinite or NaN coordinates rather than an
     * exception.
     */
    fun divideBy(point: Float) =
        Offset(((x / point).toRawBits().toLong() shl 32) or ((y / point).toRawBits().toLong() and 0xffffffffL))

    /**
     * The distance from the origin, sqrt(x² + y²); for example (3, 4) gives 5.
     */
    fun getDistance() = sqrt(y * y + x * x)

    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val y: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    // True when neither coordinate is infinite or NaN.
    fun isFinite(): Boolean {
        // Works on both halves at once through bit arithmetic on the packed Long, without
        // unpacking either float.
        val v = packedValue and 0x7fffffff7fffffffL
        return (v.inv() and (v - 0x7F8000017F800001L) and -0x7fffffff80000000L) == -0x7fffffff80000000L
    }

    operator fun minus(other: Offset) =
        Offset(((x - other.x).toRawBits().toLong() shl 32) or ((y - other.y).toRawBits().toLong() and 0xffffffffL))

    operator fun plus(other: Offset) =
        Offset(((other.x + x).toRawBits().toLong() shl 32) or ((other.y + y).toRawBits().toLong() and 0xffffffffL))

    operator fun times(operand: Float) =
        Offset(((x * operand).toRawBits().toLong() shl 32) or ((y * operand).toRawBits().toLong() and 0xffffffffL))

    /**
     * The specified check is made on the raw packed bits, not on the decoded x and y.
     */
    override fun toString() = when (isSpecifiedOffset(packedValue)) {
        true -> "Offset(" + AppUtils2.formatFloat(x) + ", " + AppUtils2.formatFloat(
            y
        ) + ")"
        else -> "Offset.Unspecified"
    }
}
