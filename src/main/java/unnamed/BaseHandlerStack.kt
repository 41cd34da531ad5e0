/*
 * Tracks navigation requests as an ordered stack and as a set, each held in a state flow and
 * exposed read-only. Writes to the stack run under lock, but writes to the set do not.
 */
package unnamed

import android.os.Bundle

abstract class BaseHandlerStack {
    val lock = EmptyTypeParamSerializers(11)
    abstract fun createHandler(target: NavigationTarget, bundle: Bundle): NavigationRequest

    val handlerStack = StateFlowFactory.create(emptyList<NavigationRequest>())
    val handlerSet = StateFlowFactory.create(emptySet<NavigationRequest>())

    val stackFlow = FlowUtils.asReadOnly(handlerStack)
    val handlerSetFlow = FlowUtils.asReadOnly(handlerSet)
    var initialized = false


    /**
     * Keeps only the entries before the first one equal to f. For [a, b, c] and f = b the stack
     * becomes [a]; if f is absent, the stack is unchanged.
     */
    fun popUntil(
        f: NavigationRequest,
        recursive: Boolean,
    ) {
        synchronized(lock) {
            handlerStack.updateState(null, handlerStack.value.takeWhile { it != f })
        }
    }

    fun removeFromSet(f: NavigationRequest) {
        handlerSet.updateState(null, SetOps.plus(handlerSet.value, f))
    }

    fun removeFromStack(f: NavigationRequest) {
        synchronized(lock) {
            handlerStack.updateState(null, CollectionOps.plus(handlerStack.value, f))
        }
    }

    fun addHandler(f: NavigationRequest) {
        handlerSet.updateState(null, SetOps.minus(handlerSet.value, f))
    }

    /**
     * Skips a request that is already in the set by identity but not on the stack. For stack [a,
     * b, c] and f = c, both c and its nearest lower entry b go through SetOps.plus, then the stack
     * is cut to [a, b].
     */
    fun removeHandler(f: NavigationRequest, recursive: Boolean) {
        if (handlerSet.value.any { it === f } && stackFlow.source.value.none { it === f }) {
            return
        }
        handlerSet.updateState(null, SetOps.plus(handlerSet.value, f))

        stackFlow.source.value.lastOrNull { handler ->
            handler != f && (stackFlow.source.value.lastIndexOf(
                handler
            ) < stackFlow.source.value.lastIndexOf(f))
        }?.let { ancestor ->
            handlerSet.updateState(null, SetOps.plus(handlerSet.value, ancestor))
        }
        popUntil(f, recursive)
    }
}
