package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class WithSessionCancellingPrevious<T, B>(
    private val mutexRef: AtomicReference<ValueWithContext<B>?>,
    private val block: (CoroutineScope) -> B,
    private val action: suspend (B) -> T
) {
    suspend fun run(scope: CoroutineScope): T {
        // Publishes this session first, then cancels the previous one and waits for it to finish
        // before running action.
        val newValue = ValueWithContext(SizeFactory.jobOf(scope.coroutineContext), block.invoke(scope))
        val oldValue = mutexRef.getAndSet(newValue)
        if (oldValue != null) {
            SizeFactory.cancelAndJoin(oldValue.job)
        }

        // The reference is cleared only if it still holds this session, so a newer session is
        // never dropped.
        try {
            return action.invoke(newValue.value)
        } finally {
            // We try to release the mutex if it was the one we set before
            while (!mutexRef.compareAndSet(newValue, null)) {
                // If another mutex was set up in the meantime,
                // we don't need to do here anything anymore
                if (mutexRef.get() != newValue) {
                    break
                }
            }
        }
    }
}
