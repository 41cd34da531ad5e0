/*
 * Adapts OutputStream onto a zb2 sink. Both write overloads throw IOException while sink.c is set
 * and call sink.c() after each write. flush is skipped once that flag is set, and close always
 * delegates to the sink.
 */
package unnamed

import java.io.IOException
import java.io.OutputStream

internal class SinkOutputStream(private val sink: zb2) : OutputStream() {
	override fun write(
		data: ByteArray,
		offset: Int,
		byteCount: Int,
	) {
		if (sink.c) {
			throw IOException("closed")
		}
		sink.b.A0(data, offset, byteCount)

		sink.c()
	}

	override fun write(b: Int) {
		if (sink.c) {
			throw IOException("closed")
		}
		sink.b.B0(b.toByte())
		sink.c()
	}

	override fun flush() {
		if (!sink.c) {
			sink.flush()
		}
	}

	override fun close() {
		sink.close()
	}

	override fun toString(): String = "${sink}.outputStream()"
}
