/*
 * Removes items from the input list in place once their key has been seen the limit number of
 * times, so the earliest items for each key survive.
 */
package unnamed

internal class RepeatLimitFilter(
    private val key: KeyFunction
) : ListFilter {

    private val state = LinkedHashMap<Any?, Int>()

    override fun collect(
        input: ListFilter.Input
    ) {
        // Counts start fresh on every call.
        state.clear()
        val iterator = input.items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val value = key.key(item)
            val count = state[value] ?: 0

            // Keeps at most seven items per key
            if (count == 7) {
                iterator.remove()
            } else {
                state[value] = count + 1
            }
        }
    }

    /**
     * Two items are equivalent when their keys are equal.
     */
    override fun areEquivalent(l: Any?, r: Any?): Boolean {
        return key.key(l) == key.key(r)
    }
}
