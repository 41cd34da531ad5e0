/*
 * Passes each request on and returns its response as received. Only for a 403 does it read a copy
 * of the body as a KycStatusResponse, and any status other than approved emits KycNotApprovedEvent
 * first. Read or decode failures, including an oversized body, give null, so no event is emitted.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody

internal class ErrorInterceptor(private val json: Json) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request().newBuilder().build())
        if (response.code != 403) return response

        val body = runCatching {
            val responseBody = response.body
            val text = if (responseBody != null) {
                val source = responseBody.source()
                // Bodies of a megabyte or more are not parsed
                if (source.request(1000000L)) {
                    throw IOException("body too long!")
                }
                // Cloning reads a copy, so the response body is still unread when the caller gets
                // it.
                val buffer = source.buffer.clone()
                RealResponseBody(responseBody.contentType().toString(), responseBody.contentLength(), buffer).string()
            } else {
                ""
            }
            json.decodeFromString(KycStatusResponse.serializer().nullable, text)
        }.getOrNull()

        val status = body?.status

        if (status != null && status != "approved") {
            // runBlocking holds the calling thread until the event has been emitted.
            runBlocking(Dispatchers.IO) {
                EventBusDispatcher.emitEvent(KycNotApprovedEvent)
            }
        }

        return response
    }
}
