/*
 * Turns two callback-style operations, startLookup and startWork, into suspend functions. Each
 * await method suspends the caller and wraps the continuation in a CancellationSignal, an executor
 * and a callback. It then hands these to the matching start method, which implementers supply.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.CancellationSignal
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException

@SuppressLint("ObsoleteSdkInt")
interface SuspendingLookup {

    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    suspend fun awaitPackageInfo(context: Context, pp: CredentialOptionList): Any? {
        return suspendCancellableCoroutine { m ->
            val cancellationSignal = CancellationSignal()
            // The handler is attached before the start call, so a cancellation at any later point
            // runs the handler built around this signal.
            m.invokeOnCancellation(LookupCancelHandler(cancellationSignal, 0))

            val callback = ResumingCallback(m, 1)
            val executor = CallbackExecutor()

            // The coroutine stays suspended until the continuation held by callback is resumed or
            // the coroutine is cancelled; an exception thrown here fails the await call.
            startLookup(context, pp, cancellationSignal, executor, callback)
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    suspend fun awaitWork(workSource: PendingWork) {
        suspendCancellableCoroutine<Unit> { m ->
            val cancellationSignal = CancellationSignal()
            m.invokeOnCancellation(WorkCancelHandler(cancellationSignal, 0))

            // awaitWork returns Unit only once the continuation given to WorkCallback is resumed.
            val callback = WorkCallback(m)
            val executor = CallbackExecutor()

            startWork(workSource, cancellationSignal, executor, callback)
        }
    }

    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    fun startLookup(
        context: Context,
        pp: CredentialOptionList,
        cancellationSignal: CancellationSignal,
        executor: CallbackExecutor,
        callback: ResumingCallback
    )

    @Throws(PackageManager.NameNotFoundException::class)
    fun startWork(
        workSource: PendingWork,
        cancellationSignal: CancellationSignal,
        executor: CallbackExecutor,
        callback: WorkCallback
    )
}
