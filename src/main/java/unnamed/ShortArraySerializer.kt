/*
 * Encodes a ShortArray element by element with each index and decodes into a growable ShortBuffer,
 * one element per call.
 */
package unnamed

object ShortArraySerializer : PrimitiveArrayCodec<ShortArray, ShortBuffer>(ShortElementSerializer.instance) {
    override fun empty(): ShortArray = ShortArray(0)
    override fun arraySize(obj: ShortArray): Int = obj.size

    override fun writeElements(
        encoder: Encoder2,
        array: ShortArray,
        size: Int
    ) {
        // Only the first size elements are written, each tagged with its index.
        for (i in 0..<size) {
            val value: Short = array[i]
            encoder.encodeShort(dispatcher, i, value)
        }
    }

    override fun readElement(
        decoder: ValueDecoder,
        index: Int,
        builder: ShortBuffer,
        flag: Boolean
    ) {
        val value: Short = decoder.decodeShort(dispatcher, index)
        // Precedes the store, which writes at position and then advances it by one.
        ArrayBuilder.ensureRoom(builder)
        builder.buffer[builder.position++] = value
    }

    // Wraps the array with the position at its end.
    override fun toBuilder(obj: ShortArray): ShortBuffer {
        val builder = ShortBuffer()
        builder.buffer = obj
        builder.position = obj.size
        builder.ensureCapacity(10)
        return builder
    }
}
