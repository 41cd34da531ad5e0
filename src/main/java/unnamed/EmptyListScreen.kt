/*
 * List screen whose content is always an empty node list.
 */
package unnamed

class EmptyListScreen(
    storage: ScopeStorage,
    owner: ScopeOwner,
) : ListScreenBase(storage, owner) {
    override val content: List<Node>
        get() = emptyList()
}
