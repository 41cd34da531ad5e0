/*
 * Function object that, on each call, registers lazyActionWrapper in the store under its
 * ActionType and returns a LazyActionRefresher over that same wrapper.
 */
package unnamed

internal class RegisterAndOpenAction(
    private val store: ActionStore,
    private val action: ActionType,
    private val lazyActionWrapper: LazyActionWrapper
) : (ActionBase) -> LazyActionRefresher {

    override fun invoke(p1: ActionBase): LazyActionRefresher {
        // Registration happens first, so the wrapper is already in the store when the caller
        // receives the refresher.
        store.register(this.action, lazyActionWrapper)
        return LazyActionRefresher(
            lazyActionWrapper
        )
    }
}
