/*
 * Holds one shared observable Color2 value, initialized lazily to Color2.Black.
 */
package unnamed

internal object LazyValueHolder {
    val lazyValue = ObservableValue<Color2>(init = { Color2.Black })
}
