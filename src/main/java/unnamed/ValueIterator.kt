/*
 * Returns values from a flat array of alternating keys and values, stepping two slots each time.
 */
package unnamed

class ValueIterator<K, V> : P43<K, V, V>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): V {
        val c = this.c
        this.c = c + 2
        return this.a[c + 1] as V
    }
}
