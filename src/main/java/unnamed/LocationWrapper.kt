/*
 * Wraps a mutable integer location and appends its value to the default object string.
 */
package unnamed

class LocationWrapper(
    var location: Int,
) {
    // Int.MIN_VALUE marks an unset location.
    fun hasLocation(): Boolean = location != Int.MIN_VALUE

    override fun toString(): String {
        return super.toString() + "{ location = $location }"
    }
}
