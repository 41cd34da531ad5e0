/*
 * Immutable map entry that equals any Map.Entry with equal key and value. Its hash is the key's
 * hash XOR the value's hash, with null counting as 0.
 */
package unnamed

open class ReadOnlyEntry<K, V>(
    final override val key: K,
    private val entryValue: V
) : Map.Entry<K, V> {

    override val value: V
        get() = entryValue

    final override fun equals(other: Any?): Boolean {
        return other is Map.Entry<*, *> && other.key == key && other.value == value
    }

    final override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    final override fun toString(): String = "$key=$value"
}
