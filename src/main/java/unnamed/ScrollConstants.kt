/*
 * Holds one float exponent, ln(0.78) divided by ln(0.90), roughly 2.358.
 */
package unnamed

object ScrollConstants {
    @JvmField
    val decayExponent: Float = (kotlin.math.ln(0.78) / kotlin.math.ln(0.90)).toFloat()
}
