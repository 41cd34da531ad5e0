/*
 * Implements an immutable insertion-ordered set on a persistent hash map. Each element maps to
 * ElementLinks that hold its previous and next element, ChainEnd marks either end, and first and
 * last hold the ends of the chain. resolve returns a copy with the element unlinked, and
 * resolveOrNull returns a copy with the element appended after last. Iteration hands first and the
 * map to PersistentSetIterator.
 */
package unnamed

class sZ1<E>(
    val first: Any?,
    val last: Any?,
    val root: PersistentHashMap2<E, ElementLinks>,
) : AbstractSet<E>(), ResolvableSet<E> {
    override val size: Int
        get() = root.size

    override fun contains(element: E): Boolean {
        return root.containsKey(element)
    }

    override fun iterator(): Iterator<E> {
        return PersistentSetIterator(first, root)
    }

    override fun resolve(element: EntryRegistry.Entry): sZ1<E> {
        var map = root
        // An element that is not present returns this set unchanged.
        val links = map.get(element as E) ?: return this
        val hash = element.hashCode()
        val node = map.root
        val newNode = node.remove(hash, element, 0)
        if (node !== newNode) {
            // If the trie becomes empty, the shared EMPTY map is used; otherwise the size drops by
            // one.
            map = if (newNode == null) {
                PersistentHashMap2.EMPTY as PersistentHashMap2<E, ElementLinks>
            } else {
                PersistentHashMap2(newNode, map.size - 1)
            }
        }
        val end = ChainEnd
        val previous = links.previous
        val hasPrevious = previous !== end
        val next = links.next
        if (hasPrevious) {
            val previousLinks = map.get(previous as E)!!
            map = map.put(previous as E, ElementLinks(previousLinks.previous, next))
        }
        if (next !== end) {
            val nextLinks = map.get(next as E)!!
            map = map.put(next as E, ElementLinks(previous, nextLinks.next))
        }
        // Removing head b from the chain b, c: previous is ChainEnd, so first becomes c.
        val newFirst = if (previous === end) next else first
        val newLast = if (next === end) previous else last
        return sZ1(newFirst, newLast, map)
    }

    override fun resolveOrNull(element: EntryRegistry.Entry): sZ1<E> {
        val map = root
        if (map.containsKey(element as E)) {
            // Adding an element that is already present keeps its current position.
            return this
        }
        if (isEmpty()) {
            val newMap = map.put(element as E, ElementLinks())
            // In a one-element set, the element is both first and last, with both links at
            // ChainEnd.
            return sZ1(element, element, newMap)
        }
        val lastElement = last
        val lastLinks = map.get(lastElement as E)!!
        val newMap = map.put(lastElement as E, ElementLinks(lastLinks.previous, element))
            .put(element as E, ElementLinks(lastElement, ChainEnd))
        return sZ1(first, element, newMap)
    }

    companion object {
        val EMPTY: sZ1<Any?> = sZ1(
            ChainEnd,
            ChainEnd,
            PersistentHashMap2.EMPTY as PersistentHashMap2<Any?, ElementLinks>
        )
    }
}
