package unnamed

/** Iterates over an array that stores keys and values alternately, yielding them as pairs. */
class EntryIterator<K, V> : FlatArrayIterator<K, V, EntryPair<K, V>>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): EntryPair<K, V> {
        // index advances by 2 on each call, so index 4 yields array[4] as key and array[5] as
        // value.
        val current = index
        index = current + 2
        val keysAndValues = array
        return EntryPair(keysAndValues[current] as K, keysAndValues[current + 1] as V)
    }
}
