/*
 * Serves as its own active list and always reports itself active.
 */
package unnamed

class AlwaysActive() : LinkedListHead(), ActiveState {
    override fun activeList(): AlwaysActive {
        return this
    }

    override fun isActive(): Boolean {
        return true
    }
}
