/*
 * Left holds bias -1f and Right holds bias 1f.
 */
package unnamed

internal object FloatConstants {
    val Left: BiasValue = BiasValue(-1f)

    val Right: BiasValue = BiasValue(1f)
}
