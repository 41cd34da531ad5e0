/*
 * Write contract for `writer[key] = value`, where the key fixes the value's type.
 */
package unnamed

interface PreferenceWriter2 {
    operator fun <T> set(key: AccessibilityKey<T>, value: T)
}
