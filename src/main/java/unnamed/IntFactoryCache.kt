/*
 * A HashMap keyed by Int that creates missing values on demand with the given factory. Only get
 * creates values; the other overrides simply pass through to HashMap.
 */
package unnamed

class IntFactoryCache<V>(
    val factory: KeyFactory
) : HashMap<Int, V>() {

    /**
     * Only checks for a value; it never calls the factory.
     */
    override fun containsKey(key: Int): Boolean {
        return super.containsKey(key)
    }

    // Creates and stores the value on first access
    override fun get(key: Int): V? {
        var value = super.get(key)
        // On a miss, get(3) calls factory.invoke(3), stores the result and returns it, and a later
        // get(3) returns the stored value.
        if (value == null) {
            value = factory.invoke(key) as V
            put(key, value)
        }
        return value
    }

    /**
     * Returns defaultValue on a miss rather than asking the factory.
     */
    override fun getOrDefault(key: Int, defaultValue: V): V {
        return super.getOrDefault(key, defaultValue)
    }

    override fun remove(key: Int): V? {
        return super.remove(key)
    }

    override fun remove(key: Int, value: V): Boolean {
        return super.remove(key, value)
    }
}
