/*
 * Declares a store of lists looked up by string key; getList may return null.
 */
package unnamed

import java.util.ArrayList

interface StringListStore {
    fun containsKey(key: String): Boolean
    fun store(innerListItem: ListItem)
    fun getList(key: String): ArrayList<*>?
    fun removeKey(key: String): Boolean
}
