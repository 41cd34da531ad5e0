/*
 * Converts values between two paired tables by piecewise-linear interpolation. Negative inputs
 * mirror positive ones, and inputs past the last entry are extrapolated linearly. toDp maps from
 * the sp table to the dp table and toPx maps the other way, both through Interpolator. Equality
 * and hashing compare array contents.
 */
package unnamed

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : DensityConverter {
    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun toPx(dp: Float): Float {
        return Interpolator.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun toDp(px: Float): Float {
        return Interpolator.interpolate(px, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FontScaleConverter) {
            return false
        }
        return Arrays.equals(fromSpValues, other.fromSpValues) && Arrays.equals(toDpValues, other.toDpValues)
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(fromSpValues) * 31 + Arrays.hashCode(toDpValues)
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=" + Arrays.toString(fromSpValues) +
            ", toDpValues=" + Arrays.toString(toDpValues) + "}"
    }

    object Interpolator {
        fun interpolate(input: Float, sourceArray: FloatArray, targetArray: FloatArray): Float {
            val absInput = abs(input)
            val sign = sign(input)
            // binarySearch assumes the source table is sorted in ascending order; on an exact hit
            // the matching target is returned with the input's sign.
            val index = sourceArray.binarySearch(absInput)

            return if (index >= 0) {
                sign * targetArray[index]
            } else {
                // On a miss, binarySearch returns -(insertionPoint + 1); for example, index -3
                // gives insertion point 2, the first entry larger than the input.
                val insertionPoint = -(index + 1)
                if (insertionPoint - 1 >= sourceArray.size - 1) {
                    // Beyond the table: scale linearly by the last ratio
                    val lastSource = sourceArray[sourceArray.size - 1]
                    val lastTarget = targetArray[sourceArray.size - 1]
                    // Multiplying by the signed input keeps negatives symmetric, and a zero last
                    // source gives 0 instead of dividing by zero.
                    if (lastSource != 0f) lastTarget / lastSource * input else 0f
                } else {
                    val start = if (insertionPoint == 0) 0f else sourceArray[insertionPoint - 1]
                    val end = sourceArray[insertionPoint]

                    // Example: source [1, 2], target [1.1, 2.4], input 1.5 gives insertion point
                    // 1, weight 0.5 and result 1.1 + 0.5 * 1.3 = 1.75. Below the first entry the
                    // segment starts at (0, 0).
                    val weight = max(0f, min(1f, if (start == end) 0f else (absInput - start) / (end - start)))

                    val startOutput = if (insertionPoint == 0) 0f else targetArray[insertionPoint - 1]
                    val endOutput = targetArray[insertionPoint]

                    sign * (startOutput + weight * (endOutput - startOutput))
                }
            }
        }
    }
}
