/*
 * Inline value class wrapping a ScatterMultiMap whose values are typed Any.
 */
package unnamed

@JvmInline
value class MutableScatterMultiMap<K, V>(val map: ScatterMultiMap<K, Any>) {
}
