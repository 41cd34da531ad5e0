/*
 * Names a typed property and says how two of its values merge. The one-argument constructor falls
 * back to DefaultKeyMerge, and clearAndSet stays false unless the three-argument constructor sets
 * it.
 */
package unnamed

/**
 * Key for accessibility properties.
 */
class AccessibilityKey<T>(
    /**
     * The name of the property
     */
    val key: String,
    val merge: (T, T) -> T
) {
    var clearAndSet: Boolean = false

    @Suppress("UNCHECKED_CAST")
    constructor(key: String) : this(key, DefaultKeyMerge as (T, T) -> T)

    constructor(key: String, clearAndSet: Boolean, merge: (T, T) -> T) : this(key, merge) {
        this.clearAndSet = clearAndSet
    }

    override fun toString() = "AccessibilityKey: $key"
}
