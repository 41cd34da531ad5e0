/*
 * StateHolder subclass with one mutable, nullable state entry that starts as null.
 */
package unnamed

class ScreenState : StateHolder() {
    @JvmField
    var state: StateEntry? = null
}
