/*
 * Turns an Original into a Saveable with help from an ItemMatcher, or into null.
 */
package unnamed

interface StateSaver<Original, Saveable : Any> {
    fun save(itemMatcher: ItemMatcher, original: Original): Saveable?
}
