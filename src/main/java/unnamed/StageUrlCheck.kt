/*
 * A two-argument suspend lambda that asks stageProvider for its status through resolveStatus.
 * invoke builds a fresh copy with create and runs it at once. invokeSuspend works as a two-step
 * state machine keyed by label: step 0 starts the status call, and step 1 takes its value when a
 * suspended call resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

@DebugMetadata(
    c = "com.belvirel.bundle.di.NetworkModule\$shouldUseStageUrls\$1",
    f = "NetworkModule.kt",
    l = [188],
    m = "invokeSuspend",
)
/**
 * Returns true only when the provider yields Environment.Stage, compared by identity.
 */
class StageUrlCheck(
    val stageProvider: ScopedMapHolder,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label: Int = 0

    override operator fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (this.create(coroutineScope, continuation) as StageUrlCheck).invokeSuspend(kotlin.Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StageUrlCheck(stageProvider, completion as Continuation<Any?>)

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val suspend = COROUTINE_SUSPENDED
        var obj: Any?
        val i: Int = this.label
        when (i) {
            0 -> {
                result.throwOnFailure()
                // The label is set before the call, so a resume after suspension enters step 1
                // rather than restarting the call.
                label = 1
                obj = ScopedMapHolder::resolveStatus.startCoroutineUninterceptedOrReturn(stageProvider, this)
                // A suspended call returns the marker at once; the status then arrives later
                // through result.
                if (obj === suspend) {
                    return suspend
                }
            }
            1 -> {
                result.throwOnFailure()
                obj = result.getOrNull()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return obj === Environment.Stage
    }
}
