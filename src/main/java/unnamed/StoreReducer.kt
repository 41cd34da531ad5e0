/*
 * Declares a reducer that folds a StoreAction into a PeekingStore.State, and that builds an effect
 * and a selector from a PeekingStore and a callback.
 */
package unnamed

internal interface StoreReducer<PendingState> : PendingState4.Expedited<PendingState> {

    fun reduce(
        state: PeekingStore.State,
        action: StoreAction
    ): PeekingStore.State

    fun createEffect(
        peeking: PeekingStore<PeekingStore.State>,
        dispatch: (Any) -> Unit
    ): PeekingStore.Effect

    fun createSelector(
        peeking: PeekingStore<PeekingStore.State>,
        publishSubscriber: (Any) -> Unit
    ): Subscribers<*>

    object Types {
        @JvmStatic
        fun equals_(value: Int, other: Int): Boolean {
            return value == other
        }
    }
}
