/*
 * Declares direct and fallback checks for whether a request is handled, and its resolution into a
 * flow builder.
 */
package unnamed

public interface ActionResolver {

    public fun canHandle(request: ActionRequest): Boolean

    public fun canHandleFallback(action: ActionRequest): Boolean

    public fun resolve(request: ResolveRequest): CallbackFlowBuilder
}
