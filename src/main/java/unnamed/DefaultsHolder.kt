/*
 * Holds a single shared ObservableValue built from NullProvider.instance.
 */
package unnamed

object DefaultsHolder {
    @JvmField
    val default: ObservableValue = ValueFactories.create(NullProvider.instance)
}
