/*
 * Resumes the waiting coroutine with Unit once the yl0 callback's onStart is called.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ResumeOnStartCallback(
    private val continuation: CancellableContinuation<Unit>
) : yl0 {
    override fun onStart(owner: Aj1) {
        continuation.resume(Unit)
    }
}
