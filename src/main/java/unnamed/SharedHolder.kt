/*
 * Global mutable slot holding one HeldState, null until some code assigns it.
 */
package unnamed

object SharedHolder {
    @JvmField
    var current: HeldState? = null
}
