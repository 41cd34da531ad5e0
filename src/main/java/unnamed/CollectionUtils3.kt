/*
 * Collection helpers: union merges two collections into an insertion-ordered set, and filterValid
 * copies the usable entries into an ObjectList.
 */
package unnamed

object CollectionUtils3 {
    // Adds the second collection to the first, reusing the first when it already is a LinkedHashSet.
    @Suppress("UNCHECKED_CAST")
    fun <T> union(collection1: Collection<T>?, collection2: Collection<T>): Collection<T>? =
        when {
            // An empty second collection returns the first one as it is, even when the first is
            // null.
            collection2.isEmpty() -> {
                collection1
            }
            collection1 == null -> {
                collection2
            }
            // In this case the caller's set is changed in place and returned, not copied.
            collection1 is LinkedHashSet<*> -> {
                (collection1 as LinkedHashSet<T>).addAll(collection2)
                collection1
            }
            else -> {
                // Otherwise the first collection is copied, so [a, b] with [b, c] gives [a, b, c]
                // and neither input changes.
                LinkedHashSet(collection1).apply {
                    addAll(collection2)
                }
            }
        }

    /**
     * Drops nulls and the shared Entry.Companion.empty instance, which is matched by identity, and
     * keeps the input order.
     */
    fun filterValid(values: ArrayList<Entry?>): ObjectList<Entry> {
        val result = ObjectList<Entry>()
        values.forEach { value ->
            if (value != null && value !== Entry.Companion.empty) {
                result.add(value)
            }
        }
        return result
    }
}
