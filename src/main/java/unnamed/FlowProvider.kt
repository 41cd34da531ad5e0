/*
 * Builds one LazyValue from the supplier per instance and exposes it as an overridable flow.
 */
package unnamed

abstract class FlowProvider<T>(supplier : ResultSupplier) {
    private val _flow = LazyValue<T>(supplier)
    open val flow: ValueSource<T> get() = _flow
}
