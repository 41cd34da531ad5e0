/*
 * Holds one shared DefaultValues instance, exposed to Java as a static field.
 */
package unnamed

object StakingDefaults {
    @JvmField
    val instance = DefaultValues()
}
