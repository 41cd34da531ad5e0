/*
 * Walks a chain of linked keys stored in a map: each key's SetEntry gives the next key, starting
 * from nextKey, and iteration ends after map.size elements.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class PersistentSetIterator<E>(
    var nextKey: Any?,
    val map: Map<E, SetEntry>
) : Iterator<E> {
    private var index = 0
    override fun hasNext(): Boolean {
        return index < map.size
    }

    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        // The cast is unchecked; a key whose entry cannot be found fails below with
        // ConcurrentModificationException.
        val result = nextKey as E
        index++
        val newEntry = map[result]
            ?: throw ConcurrentModificationException("Hash code of an element ($result) has changed after it was added to the persistent set.")
        nextKey = newEntry.nextKey
        return result
    }
}
