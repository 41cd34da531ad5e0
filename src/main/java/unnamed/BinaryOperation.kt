/*
 * Combines a value supplier with a two-argument function and exposes a matching builder.
 */
package unnamed

interface BinaryOperation<D, E, V> : Supplier<V>, (D, E) -> V {
    val store: BinaryOperationBuilder<D, E, V>

    interface BinaryOperationBuilder<D, E, V> : SupplierBuilder<V>, (D, E) -> V
}
