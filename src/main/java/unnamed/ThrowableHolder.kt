/*
 * Wraps a Throwable with a handled flag stored as a volatile int, 1 or 0, which callers change
 * atomically through the shared handledUpdater. toString shows the class name and the cause.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class ThrowableHolder(val cause: Throwable, handled: Boolean) {
	// Accessed through handledUpdater by its field name.
	@Volatile
	private var `_handled$volatile` = if (handled) 1 else 0
	
	companion object {
		@JvmField
		val handledUpdater: AtomicIntegerFieldUpdater<ThrowableHolder> =
			AtomicIntegerFieldUpdater.newUpdater(ThrowableHolder::class.java, "_handled\$volatile")
	}
	
	final override fun toString(): String
		= "${javaClass.simpleName}[$cause]"
}
