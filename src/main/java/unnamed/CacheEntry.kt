/*
 * Serializes a response's timing values, a TLS flag and its headers into a line-based text format,
 * and reads them back. The Response constructor copies the values in, write emits them to a
 * BufferedSink, and the BufferedSource constructor parses that output in the same field order.
 * cacheControl and contentType are parsed from responseHeaders only when first read.
 */
package unnamed

import java.io.IOException
import unnamed.BufferedSink
import okio.BufferedSource
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.Response
import kotlin.LazyThreadSafetyMode

class CacheEntry {

    /**
     * The lazy value is not synchronized, so concurrent first reads may each run the supplier.
     */
    val cacheControl: CacheControl by lazy(LazyThreadSafetyMode.NONE) {
        HeadersCacheControlSupplier(responseHeaders).get()
    }

    val contentType: MediaType? by lazy(LazyThreadSafetyMode.NONE) {
        ContentTypeSupplier(responseHeaders).get()
    }

    val sentRequestAtMillis: Long

    val receivedResponseAtMillis: Long

    val isTls: Boolean

    val responseHeaders: Headers

    /**
     * Reads an entry in the line format produced by [write].
     */
    constructor(source: BufferedSource) {
        sentRequestAtMillis = source.readUtf8LineStrict().toLong()
        receivedResponseAtMillis = source.readUtf8LineStrict().toLong()
        val tlsCount = source.readUtf8LineStrict().toInt()
        isTls = tlsCount > 0
        val responseHeadersSize = source.readUtf8LineStrict().toInt()
        val responseHeadersBuilder = Headers.Builder()

        var i = 0
        while (i < responseHeadersSize) {
            val headerLine = source.readUtf8LineStrict()
            // The line is split at the first colon only, so a value that contains colons stays
            // whole; only the name is trimmed.
            val index = headerLine.indexOf(':')
            if (index == -1) {
                throw IllegalArgumentException("Unexpected header: $headerLine")
            }
            responseHeadersBuilder.d(
                headerLine.substring(0, index).trim(),
                headerLine.substring(index + 1)
            )
            ++i
        }

        responseHeaders = responseHeadersBuilder.build()
    }

    /**
     * Writes the entry to [sink].
     */
    @Throws(IOException::class)
    fun write(sink: BufferedSink) {
        sink.writeDecimalLong(sentRequestAtMillis).writeByte('\n'.code)
        sink.writeDecimalLong(receivedResponseAtMillis).writeByte('\n'.code)
        sink.writeDecimalLong(if (isTls) 1L else 0L).writeByte('\n'.code)

        val responseHeaders = this.responseHeaders
        // The header count comes before the headers so the reader knows how many lines to consume.
        sink.writeDecimalLong(responseHeaders.size.toLong()).writeByte('\n'.code)
        var i = 0
        val size = responseHeaders.size

        while (i < size) {
            sink.writeUtf8(responseHeaders.name(i))
                .writeUtf8(": ")
                .writeUtf8(responseHeaders.value(i))
                .writeByte('\n'.code)
            ++i
        }
    }

    /**
     * Builds a CacheEntry from `response`.
     */
    constructor(response: Response) {
        // The values are taken straight from the response; isTls depends only on whether e is
        // non-null.
        sentRequestAtMillis = response.k
        receivedResponseAtMillis = response.l
        isTls = response.e != null
        responseHeaders = response.f
    }
}
