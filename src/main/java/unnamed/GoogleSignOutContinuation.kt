/*
 * Continuation frame for outer.signOut. Each resume records the result and calls signOut again
 * with this frame.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    className = "com.belvirel.bundle.data.oauthService.GoogleOauthService",
    sourceFile = "GoogleOauthService.kt",
    lineNumbers = [46],
    methodName = "signOut-gIAlu-s"
)
class GoogleSignOutContinuation(
    val outer: GoogleOauthService,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption so that signOut can recognise this frame.
        label = label or Int.MIN_VALUE
        val outcome = outer.signOut(null, this)
        // The suspend marker passes through untouched so the caller keeps waiting. Any other
        // outcome is wrapped in Result.success before it is returned.
        return if (outcome === COROUTINE_SUSPENDED) {
            outcome
        } else {
            Result.success(outcome)
        }
    }
}
