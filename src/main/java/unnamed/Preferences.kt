/*
 * Abstract typed map that is read through Key objects.
 */
package unnamed

abstract class Preferences {
    abstract fun asMap(): Map<Key<*>, Any>

    abstract operator fun <T> get(key: Key<T>): T?

    class Key<T>(val name: String) {
        // Equality uses the name only, so two keys with equal names but different T are equal and
        // hash the same.
        override fun equals(other: Any?): Boolean = other is Key<*> && name == other.name

        override fun hashCode(): Int = name.hashCode()

        override fun toString(): String = name
    }

    class KeyMarker<T>
}
