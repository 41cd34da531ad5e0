/*
 * Base for a unit of work: subclasses implement run and may override the enter, exit and message
 * hooks, and cancelAll cancels every registered cancellable.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

abstract class CancelableScope(var enabled: Boolean) {
    val cancellables: CopyOnWriteArrayList<Cancellable> = CopyOnWriteArrayList<Cancellable>()

    open fun onEnter() {}

    open fun onExit() {}

    open fun onMessage(event: BackEventCompat?) {}

    abstract fun run()

    fun cancelAll() {
        for (cancellable in cancellables) {
            cancellable.cancel()
        }
    }

    var listener: FunctionReferenceBase? = null
}
