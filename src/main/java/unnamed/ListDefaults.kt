/*
 * Exposes one shared mutable list, starting with a single default item.
 */
package unnamed

internal object ListDefaults {

    @JvmField
    val defaultItems = arrayListOf(LazyColumnItem.Default)
}
