/*
 * An open AbstractChannel that is also a TypedChannel, forwarding its constructor arguments.
 */
package unnamed

public open class TypedChannelBase<T>(contextNode: ContextNode, active: Boolean) :
    AbstractChannel<T>(contextNode, active), TypedChannel<T>
