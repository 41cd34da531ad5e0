/*
 * Insertion-ordered enum-to-float map; set overwrites an existing key without changing its
 * position.
 */
package unnamed

class EnumFloatMap<T : Enum<T>>  {
    val values = kotlin.collections.linkedMapOf<T, Float>()

    operator fun set(key: T, value: Float) {
        values[key] = value
    }
}
