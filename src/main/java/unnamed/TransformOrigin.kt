/*
 * Stores two float pivot fractions in one Long.
 */
package unnamed

import androidx.compose.runtime.Immutable

@Immutable
@JvmInline
public value class TransformOrigin(private val packedValue: Long) {

    public val pivotFractionX: Float
        get() {
            // X is read from the upper 32 bits as raw float bits.
            return Float.fromBits((packedValue shr 32).toInt())
        }

    public val pivotFractionY: Float
        get() {
            // Y is read from the lower 32 bits.
            return Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
        }

    public companion object {
        public val Center: TransformOrigin = TransformOrigin(packFloats(0.5f, 0.5f))
    }
}
