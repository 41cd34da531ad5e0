/*
 * StateValue whose state getter returns a new StateProvider on every read.
 */
package unnamed

class StateFactory : StateValue() {
    override val state: Provider
        get() = StateProvider()
}
