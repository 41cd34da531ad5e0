/*
 * Serializes a CharArray as a sequence of Char elements. Decoding appends each char to a growable
 * CharArrayBuilder, and encoding writes only the first size chars of the given array.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

internal class CharArraySerializer(serializer: KSerializer<Char>) :
    PrimitiveArraySerializer<Char, CharArray, CharArrayBuilder>(
        serializer,
    ) {

    override fun collectionSize(collection: CharArray): Int =
        collection.size

    override fun CompositeDecoder.readElement(
        index: Int,
        builder: CharArrayBuilder,
        checkIndex: Boolean
    ) {
        val c = decodeCharElement(descriptor, index)
        builder.ensureCapacity()
        // Capacity is ensured before the write so position stays inside buffer; position then
        // moves past the new char.
        builder.buffer[builder.position++] = c
    }

    override fun CharArray.toBuilder(): CharArrayBuilder {
        val builder = CharArrayBuilder()
        builder.buffer = this
        // Appending resumes after the chars already in the array, which the builder reuses as its
        // buffer.
        builder.position = size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): CharArray =
        CharArray(0)

    override fun CompositeEncoder.writeContent(content: CharArray, size: Int) {
        // Only indices below size are encoded, so spare buffer capacity past the content is never
        // written.
        repeat(size) { index ->
            encodeCharElement(descriptor, index, content[index])
        }
    }

    companion object {
        internal val INSTANCE = CharArraySerializer(CharSerializers.CHAR)
    }
}
