/*
 * Serializes byte arrays element by element: decoding appends each byte to a growable builder, and
 * encoding writes the first size bytes by index.
 */
package unnamed

/**
 * Serializer for [ByteArray] that reads and writes its elements one byte at a time.
 */
object ByteArraySerializer : DataSerializer<ByteArray>(ByteSerializer) {

    /**
     * Grows the buffer before writing, then stores the byte at the current size and advances that
     * size.
     */
    override fun readInto(decoder: Decoder, index: Int, builder: Any?, checkIndex: Boolean) {
        val arrayBuilder = builder as ByteArrayBuilder
        val value = decoder.decodeByteElement(descriptor, index)
        arrayBuilder.ensureCapacity()
        arrayBuilder.array[arrayBuilder.size++] = value
    }

    /**
     * Wraps the existing array with its full length as the size, so later reads append after its
     * contents.
     */
    override fun toBuilder(content: Any?): Any {
        val array = content as ByteArray
        val builder = ByteArrayBuilder()
        builder.array = array
        builder.size = array.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun emptyBuilder(): Any {
        return ByteArray(0)
    }

    override fun writeElements(encoder: Encoder, build: Any, size: Int) {
        val content = build as ByteArray
        for (i in 0 until size) {
            val b = content[i]
            encoder.encodeByteElement(descriptor, i, b)
        }
    }

    override fun sizeOf(element: Any): Int {
        return (element as ByteArray).size
    }
}
