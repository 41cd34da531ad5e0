/*
 * Exposes one shared DefaultValue instance, created once when Defaults is first accessed.
 */
package unnamed

object Defaults {
    @JvmField
    val defaultInstance: DefaultValue = DefaultValue()
}
