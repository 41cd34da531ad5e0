/*
 * Wraps a LinkedHashMap, so entries iterate in insertion order and may hold null keys and values.
 */
package unnamed

class OrderedCache {
    val entries: LinkedHashMap<Any?, Any?> = LinkedHashMap()
}
