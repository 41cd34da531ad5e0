/*
 * Wraps a target in a one-argument function whose branch is picked by kind, and every branch
 * returns Unit: 0 calls a no-argument function, 1 resumes once, 2 swaps a scope's listener, and
 * any other value sets a button type on the argument.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class ActionLambda2(val target: Any, val kind: Int) : (Any?) -> Any? {
    private val fired = AtomicBoolean(false)

    override fun invoke(argument: Any?): Any? {
        when (this.kind) {
            0 -> {
                (this.target as Function0<*>).invoke()
                return Unit
            }
            1 -> {
                // The flag is per instance, so each instance resumes its target at most once.
                if (this.fired.compareAndSet(false, true)) {
                    (this.target as Resumable).resume(Unit)
                }
                return Unit
            }
            2 -> {
                val scope = this.target as CancelableScope
                // The most recently added listener that is still enabled
                val listener = scope.cancellables.lastOrNull { it.enabled }
                // When a listener is already stored, the scope runs before it receives the new
                // listener, which may be null.
                if (scope.listener != null) {
                    scope.run()
                }
                scope.listener = listener
                if (listener != null) {
                    listener.onExit()
                }
                return Unit
            }
            else -> {
                // This branch needs the argument to be a PreferenceWriter2 and the target a
                // ButtonType, or the casts throw.
                TypeSetters.setType(argument as PreferenceWriter2, (this.target as ButtonType).type)
                return Unit
            }
        }
    }
}
