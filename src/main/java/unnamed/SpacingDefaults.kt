/*
 * Exposes SpacingValues.base as a static default spacing field.
 */
package unnamed

object SpacingDefaults {
    @JvmField
    val defaultSpacing: Float = SpacingValues.base
}
