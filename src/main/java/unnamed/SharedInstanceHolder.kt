/*
 * Holds one mutable, nullable SharedInstance, null until some code assigns it.
 */
package unnamed

object SharedInstanceHolder {
    @JvmField
    var instance: SharedInstance? = null
}
