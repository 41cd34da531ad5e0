package unnamed

import java.io.IOException
import java.nio.channels.WritableByteChannel

/**
 * A buffered sink whose write operations return the sink itself so calls can be chained.
 */
interface ByteSink : Sink, WritableByteChannel {

    /**
     * This returns a Long instead of the sink, so unlike the other writes it cannot be chained.
     */
    @Throws(IOException::class)
    fun writeAll(source: BufferedSource): Long

    @Throws(IOException::class)
    fun writeUtf8(string: String): ByteSink

    @Throws(IOException::class)
    fun writeBytes(source: ByteArray): ByteSink

    @Throws(IOException::class)
    override fun flush()

    /**
     * The buffer backing this sink.
     */
    val buffer: Buffer2

    @Throws(IOException::class)
    fun writeByte(b: Int): ByteSink

    /**
     * offset and byteCount pick a slice of source, and source comes last in the parameter list.
     */
    @Throws(IOException::class)
    fun writeBytesRange(offset: Int, byteCount: Int, source: ByteArray): ByteSink

    @Throws(IOException::class)
    fun writeShort(s: Int): ByteSink

    @Throws(IOException::class)
    fun writeLong(v: Long): ByteSink

    @Throws(IOException::class)
    fun writeByteString(byteString: BytesCompat): ByteSink

    @Throws(IOException::class)
    fun writeInt(i: Int): ByteSink
}
