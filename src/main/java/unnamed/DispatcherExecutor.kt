/*
 * Adapts ParentScope to a Java Executor. A runnable is dispatched through the scope when it
 * reports that a dispatch is needed for EmptyContext; otherwise the runnable runs on the calling
 * thread.
 */
package unnamed

import java.util.concurrent.Executor

class DispatcherExecutor(val delegate: ParentScope) : Executor {

    override fun execute(runnable: Runnable) {
        val context = EmptyContext
        val delegate = this.delegate

        if (delegate.isDispatchNeededSafely(context)) {
            delegate.dispatchSafely(context, runnable)
        } else {
            runnable.run()
        }
    }

    override fun toString(): String = delegate.toString()
}
