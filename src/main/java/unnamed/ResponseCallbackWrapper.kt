/*
 * Wraps one untyped delegate and forwards calls by casting it. onResult passes all its arguments
 * to record on a ClockSource, and callSuspending passes the flag to updateFlag on a
 * SuspendingFetcher.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

class ResponseCallbackWrapper : ResponseCallback {
    private val delegate: Any

    /**
     * The no-argument form stores a new ConcurrentHashMap as the delegate.
     */
    constructor() {
        delegate = ConcurrentHashMap<Any, Any>()
    }

    constructor(responseCallback: Any) {
        delegate = responseCallback
    }

    override fun onResult(source: String?, code: Int, exception: IOException?, bytes: ByteArray?, map: Map<String?, String?>?) {
        (delegate as ClockSource).record(source, code, exception, bytes, map)
    }

    suspend fun callSuspending(flag: Boolean) {
        (delegate as SuspendingFetcher).updateFlag(flag)
    }
}
