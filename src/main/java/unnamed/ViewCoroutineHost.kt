/*
 * Hosts sessions for a view on the supplied scope's coroutine context. Each `renderTo` call
 * registers its own job with its request as the pending session and cancels the previous session,
 * waiting for it to finish. It then suspends until cancelled and finally clears the pending slot.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ViewCoroutineHost(private val view: View, val mutex: TextInputHandler, val scope: CoroutineScope) : ViewSessionScope, CoroutineScope {
    override fun getView(): View = view

    val pending = AtomicReference<Pair<Job, SessionRequest>?>(null)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override suspend fun renderTo(composition: SessionRequest): Nothing = coroutineScope {
        // Start a session for this request and cancel the one that was running before it.
        val session = coroutineContext.job to composition
        pending.getAndSet(session)?.first?.cancelAndJoin()
        try {
            awaitCancellation()
        } finally {
            // `compareAndSet` clears the slot only if this session is still the one stored, so a
            // newer session that replaced it stays registered.
            pending.compareAndSet(session, null)
        }
    }
}
