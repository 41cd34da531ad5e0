/*
 * Contract for items that expose a string key as a read-only property.
 */
package unnamed

interface KeyedItem {
    val key: String
}
