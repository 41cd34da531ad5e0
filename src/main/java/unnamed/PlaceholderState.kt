/*
 * Stateless marker: all its instances are equal and share the class's hash code.
 */
package unnamed

class PlaceholderState {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is PlaceholderState
    }

    override fun hashCode(): Int = javaClass.hashCode()
}
