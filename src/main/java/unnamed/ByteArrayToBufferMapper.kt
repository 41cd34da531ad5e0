/*
 * Wraps a ByteArray in a ByteBuffer that shares its storage; any other input fails the cast.
 */
package unnamed

import java.nio.ByteBuffer

class ByteArrayToBufferMapper : DataMapper
{
    override fun convert(value: Any?, context: ConversionOptions): Any = ByteBuffer.wrap(value as ByteArray)
}
