/*
 * A continuation for a suspended writeScope call on storageConnection. The label and result are
 * kept on this object between calls, and invokeSuspend resumes the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "androidx.datastore.core.okio.OkioStorageConnection",
    f = "OkioStorage.kt",
    l = [236, 137],
    m = "writeScope",
)
class WriteScopeContinuation(
    val storageConnection: OkioStorageConnection<Any?>,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var label: Int = 0
    var connection: OkioStorageConnection<*>? = null
    var block: Any? = null
    var lock: UU1? = null
    var pending: Any? = null
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The resumed value is kept on this object before writeScope is re-entered with it.
        this.result = result
        // The sign bit marks this call as a resumption of the suspended writeScope.
        this.label = this.label or Int.MIN_VALUE

        // The first argument is null; writeScope gets this continuation instead.
        return storageConnection.writeScope(null, this)
    }
}
