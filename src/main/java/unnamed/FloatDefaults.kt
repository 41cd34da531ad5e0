/*
 * Holds one shared SizedValue<Float>, built with its no-argument constructor, as zeroValue.
 */
package unnamed

object FloatDefaults {
    val zeroValue = SizedValue<Float>() }
