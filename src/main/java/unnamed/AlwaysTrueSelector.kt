/*
 * Selector that accepts every FilterItem by always returning true.
 */
package unnamed

object AlwaysTrueSelector : Function1<FilterItem, Boolean> {
    override fun invoke(item: FilterItem): Boolean {
        return true
    }
}
