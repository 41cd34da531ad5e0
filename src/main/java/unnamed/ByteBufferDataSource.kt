/*
 * Turns a ByteBuffer into an in-memory SourceResult: fetch copies the buffer into a DataBuffer and
 * wraps it in a BufferSource tied to the context's cache directory. The nested Factory builds one
 * fetcher per buffer.
 */
package unnamed

import android.content.Context
import java.nio.ByteBuffer

class ByteBufferDataSource(
    val byteBuffer: ByteBuffer,
    val contextHolder: ContextHolder,
) : DataFetcher {

    override suspend fun fetch(): SourceResult {
        // The finally block runs even when the copy throws.
        val buffer = try {
            DataBuffer().apply { write(byteBuffer) }
        } finally {
            // Rewind so the byte buffer can be read again.
            byteBuffer.position(0)
        }
        // The lambda below reads cacheDir only when it is invoked.
        val context: Context = contextHolder.context
        return SourceResult(
            source = BufferSource(buffer, { context.cacheDir }, null),
            mimeType = null,
            dataSource = DataSource.MEMORY,
        )
    }

    class Factory : DataFetcher.Factory<ByteBuffer> {
        override fun build(
            data: ByteBuffer,
            contextHolder: ContextHolder,
        ): DataFetcher = ByteBufferDataSource(
            byteBuffer = data,
            contextHolder = contextHolder,
        )
    }
}
