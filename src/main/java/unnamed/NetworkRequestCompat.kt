/*
 * Holds an optional wrapped object and bases equals, hashCode and toString on it alone, so two
 * instances with equal wrapped values, or both null, compare equal; TAG is a shared Logger tag.
 */
package unnamed

class NetworkRequestCompat(val wrapped: Any? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkRequestCompat) return false

        if (wrapped != other.wrapped) return false

        return true
    }

    override fun hashCode(): Int {
        return wrapped?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NetworkRequestCompat(wrapped=$wrapped)"
    }
    companion object {
        @JvmField
        val TAG = androidx.work.Logger.tagWithPrefix("NetworkRequestCompat")
    }

}
