/*
 * Kinds 0 and 1 return the key of the list item at the given index; any other kind wraps the
 * source state.
 */
package unnamed

class ItemLookup(val source: Any, val kind: Int) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (source as List<ListItem>)[(p1 as Number).toInt()].key
            1 -> (source as List<ListItem>)[(p1 as Number).toInt()].key
            else -> ItemStateHolder(source as ItemState)
        }
    }
}
