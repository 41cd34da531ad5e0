/*
 * Wraps one Long holding two Float bit patterns and formats them as a size string.
 */
package unnamed

import kotlin.jvm.JvmInline

// Width is packed into the high 32 bits, height into the low 32 bits.
@JvmInline
value class ct0(val packedValue: Long) {
    companion object {
        /**
         * For a packed value of 0x40000000_3F800000, the width is 2.0 and the height is 1.0.
         */
        fun unpackWidth(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
        fun unpackHeight(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
    }

    override fun toString(): String {
        val packed = packedValue
        // This one packed value prints as DpSize.Unspecified instead of being unpacked into two
        // floats.
        return if (packed != 9205357640488583168L) {
            DpFormat.format(unpackWidth(packed)) + " x " + DpFormat.format(unpackHeight(packed))
        } else {
            "DpSize.Unspecified"
        }
    }
}
