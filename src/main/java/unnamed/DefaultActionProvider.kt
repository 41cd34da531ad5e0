/*
 * Builds the action list for a function owner: one captured-constructor descriptor for plain
 * kinds, one created with true for suspending kinds, and an empty list for any other kind.
 */
package unnamed

class DefaultActionProvider(scopeOwner: ScopeStorage, variance: OwnerDescriptor) : ActionScopeBase(scopeOwner, variance) {
    override fun buildActions(): List<ActionDescriptor> {
        // The owner must be a FunctionOwnerDescriptor, or this cast throws ClassCastException.
        val owner = this.owner as FunctionOwnerDescriptor
        val kind = owner.kind
        return if (kind == FunctionClassId.Plain) {
            listOf(CapturedConstructorDescriptor.Factory.create(owner, false))
        } else if (kind == FunctionClassId.Suspending) {
            listOf(CapturedConstructorDescriptor.Factory.create(owner, true))
        } else {
            return emptyList()
        }
    } // End of buildActions
}
