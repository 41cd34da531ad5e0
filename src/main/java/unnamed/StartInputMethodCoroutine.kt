package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Starts input on the host's service and suspends until the coroutine is cancelled,
 * at which point the session is disposed and input is stopped.
 */
internal class StartInputMethodCoroutine(private val inputSession: ViewCoroutineHost) {
    suspend operator fun invoke(session: InputSessionState): Nothing {
        // This never resumes. It only ends by cancellation, which runs the handler that disposes
        // connections and stops input.
        suspendCancellableCoroutine<Nothing> { cont ->
            val mutex = inputSession.mutex
            val inputService = mutex.inputService
            inputService.start()
            mutex.currentSession.set(ActiveInputSession(mutex, inputService))
            // The handler is registered only after the service has started and the session has
            // been set.
            cont.invokeOnCancellation(InputSessionCancelHandler(session, inputSession))
        }
    }
}
