/*
 * A StateHolderBase subclass that adds no members or behaviour of its own.
 */
package unnamed

class EmptyStateHolder : StateHolderBase()
