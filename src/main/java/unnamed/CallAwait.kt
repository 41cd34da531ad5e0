/*
 * Turns callback-based Call objects into suspending functions. awaitNonNullBody and awaitBody each
 * enqueue the call and resume with the body when the raw response is successful. Otherwise they
 * throw HttpException, and transport failures from onFailure are rethrown as they are.
 * awaitNonNullBody also turns a null body into NullBodyException, whose message names the invoked
 * method. throwInContext hands its continuation and the exception to DispatchHelper as a
 * ThrowTask.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T : Any> Call<T>.awaitNonNullBody(): T {
    return suspendCancellableCoroutine {
        // Cancelling the waiting coroutine also cancels the call, so the request is not left
        // behind after its caller is gone.
        it.invokeOnCancellation { cancel() }
        enqueue(object : CallCallback<T> {
            override fun onFailure(call: Call<T>, t: Throwable) {
                it.resumeWithException(t)
            }

            override fun onResponse(call: Call<T>, response: ApiResponse<T>) {
                if (response.raw.isSuccessful) {
                    val body = response.body

                    if (body != null) {
                        it.resume(body)
                    } else {
                        // Requires the request to carry an Invocation tag; the names of its a and
                        // c members make up the "a.c" part of the message.
                        val invocation = call.request().tag(Invocation::class.java)!!
                        val e = NullBodyException(
                            "Response from " +
                                invocation.a.name +
                                '.' +
                                invocation.c.name +
                                " was null but response body type was declared as non-null"
                        )
                        it.resumeWithException(e)
                    }
                } else {
                    // Any unsuccessful status, such as 404 or 500, ends the suspension with an
                    // HttpException that wraps the whole response.
                    val e: Throwable = HttpException(response)
                    it.resumeWithException(e)
                }
            }
        })
    }
}

suspend fun <T> Call<T>.awaitBody(): T {
    return suspendCancellableCoroutine {
        it.invokeOnCancellation { cancel() }
        enqueue(object : CallCallback<T> {
            override fun onFailure(call: Call<T>, t: Throwable) {
                it.resumeWithException(t)
            }

            override fun onResponse(call: Call<T>, response: ApiResponse<T>) {
                if (response.raw.isSuccessful) {
                    // Unlike awaitNonNullBody, a null body is passed through unchanged, so T may
                    // be a nullable type here.
                    it.resume(response.body)
                } else {
                    val e: Throwable = HttpException(response)
                    it.resumeWithException(e)
                }
            }
        })
    }
}

// Suspends and lets the dispatcher resume the continuation with the exception.
suspend fun throwInContext(e: Throwable): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        DispatchHelper.instance.dispatch(continuation.context, ThrowTask(continuation, e))
        // Returning COROUTINE_SUSPENDED keeps the caller suspended, and the Nothing return type
        // means this function can never return normally.
        COROUTINE_SUSPENDED
    }
}
