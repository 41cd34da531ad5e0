package unnamed

/**
 * An extendable map of keys to values.
 */
abstract class CreationExtras {
    val extras = mutableMapOf<Key<*>, Any?>()

    /**
     * Returns a value given its key.
     */
    abstract fun <T> get(key: Key<T>): T?

    /**
     * A key for the data to be stored in
     * CreationExtras.
     */
    interface Key<T>

    /**
     * Equality and hash use only the extras map, so different subclasses with equal maps compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is CreationExtras && extras == other.extras
    }

    override fun hashCode(): Int {
        return extras.hashCode()
    }

    override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }

    /**
     * Implementation of [CreationExtras] that doesn't have any data.
     */
    object Empty : CreationExtras() {
        /**
         * Returns null for every key, even if entries were added to extras.
         */
        override fun <T> get(key: Key<T>): T? = null
    }
}
