/*
 * Returns a new TransactionHandler whatever the action, after creating a ScopeContext from a
 * snapshot of the state's root.
 */
package unnamed

object TransactionReducer : (ScopeContext, BaseForwardingStore) -> TransactionHandler {
    override operator fun invoke(state: ScopeContext, action: BaseForwardingStore): TransactionHandler {
        ScopeContext.Factory.create(state.root.snapshot(), true).root.snapshot()
        return TransactionHandler()
    }
}
