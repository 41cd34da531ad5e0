/*
 * Exposes the stream's internal buffer without copying; only its first size() bytes are written
 * data.
 */
package unnamed

import java.io.ByteArrayOutputStream

public class BufferAccessStream (size: Int) : ByteArrayOutputStream(size) {
	val buffer: ByteArray
		get(){ return buf}
}
