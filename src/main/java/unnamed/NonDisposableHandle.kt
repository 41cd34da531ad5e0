/*
 * Do-nothing handle: dispose is empty, parent is null, and childCancelled always returns false.
 */
package unnamed

object NonDisposableHandle: DisposableHandle, ChildHandle
{
    override fun dispose() {}

    override fun childCancelled(cause: Throwable): Boolean = false

    override val parent: Job? get() = null

    override fun toString(): String = "NonDisposableHandle"
}
