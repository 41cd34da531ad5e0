/*
 * Continuation frame for coordinator.lock. When resumed it stores the result, sets the sign bit of
 * label, and calls lock again with itself so the suspended call can continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class SingleProcessLockContinuation<T>(
	val coordinator: SingleProcessCoordinator,
	continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {

	var lockFile: Any? = null

	var mutexOwner: Mutex? = null

	var result: Any? = null

	var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// The sign bit marks this frame as resuming, so lock can tell a re-entry apart from a
		// first call.
		label = label or Int.MIN_VALUE
		return coordinator.lock(null, this)
	}
}
