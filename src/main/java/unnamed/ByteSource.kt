/*
 * Declares a byte source that is also a ReadableByteChannel and a yD2. It exposes a buffer and
 * reads single values, byte strings, arrays and charset-decoded strings. It can skip bytes or
 * check ahead with request and require, and search with indexOf, rangeEquals and select.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

interface ByteSource : yD2, ReadableByteChannel {
    val buffer: TD

    @Throws(IOException::class)
    fun readByte(): Byte

    @Throws(IOException::class)
    fun readShort(): Short

    @Throws(IOException::class)
    fun readInt(): Int

    @Throws(IOException::class)
    fun skip(byteCount: Long)

    @Throws(IOException::class)
    fun request(byteCount: Long): Boolean

    @Throws(IOException::class)
    fun require(byteCount: Long)

    @Throws(IOException::class)
    fun rangeEquals(offset: Long, bytes: eH): Boolean

    @Throws(IOException::class)
    fun indexOf(b: Byte, startIndex: Long, endIndex: Long): Long

    @Throws(IOException::class)
    fun readByteString(byteCount: Long): eH

    @Throws(IOException::class)
    fun select(options: zN1): Int

    @Throws(IOException::class)
    fun readByteArray(): ByteArray

    @Throws(IOException::class)
    fun readAll(sink: pE): Long

    @Throws(IOException::class)
    fun readString(charset: Charset): String

    fun inputStream(): InputStream
}
