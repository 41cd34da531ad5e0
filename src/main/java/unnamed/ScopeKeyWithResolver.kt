/*
 * A key with no state: any two instances are equal, each hashes to 0, and toString prints a fixed
 * text with both fields null.
 */
package unnamed

class ScopeKeyWithResolver<K> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScopeKeyWithResolver<*>) return false
        if (null != null) return false
        if (null != null) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "ScopeKeyWithResolver(key=null, keyInScopeResolver=null)"
    }
}
