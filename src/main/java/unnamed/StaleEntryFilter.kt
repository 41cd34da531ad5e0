/*
 * Tests a cached subcomposition entry, disposing it and returning true when its key no longer maps
 * to a current item.
 */
package unnamed

class StaleEntryFilter(
    private val owner: ListState
) : (MutableMap.MutableEntry<Any, SubcomposeCallbacks>) -> Boolean {
    override fun invoke(entry: MutableMap.MutableEntry<Any, SubcomposeCallbacks>): Boolean {
        val key = entry.key
        val value = entry.value
        val state = this.owner
        val indexOf = state.keyIndexMap.indexOf(key)
        // Stale means a negative index or one at or past itemCount. With itemCount 3, an index of
        // 3 or -1 is disposed.
        return if (indexOf < 0 || indexOf >= state.itemCount) {
            value.dispose()
            true
        } else
            false
    }
}
