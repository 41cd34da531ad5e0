/*
 * Reads slot capacity of a ListBackedIterable's item list, after casting the argument.
 */
package unnamed

internal class KeyedValueAccessor<K, V, T : V>(
    capacity: Int
) : ListBackedIterable.Bucket<K, V, T>(capacity) {
    override fun readFrom(map: Any?): Any? {
        return (map as ListBackedIterable).getItems()[capacity]
    }
}
