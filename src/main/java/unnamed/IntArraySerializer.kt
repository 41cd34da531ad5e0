/*
 * Serializes a UIntArray as a list of signed Ints and rebuilds it through an IntArrayBuilder.
 * PrimitiveArraySerializer calls these hooks. Encoding writes the first size elements in order,
 * and decoding appends each decoded value at the builder's current position.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * A serializer for [UIntArray]s.
 */
@OptIn(ExperimentalUnsignedTypes::class)
internal class IntArraySerializer(primitiveSerializer: KSerializer<UInt>) :
    PrimitiveArraySerializer<UInt, UIntArray, IntArrayBuilder>(primitiveSerializer) {
    public companion object {
        internal val instance = IntArraySerializer(UInt.serializer())
    }

    override fun empty() = UIntArray(0)
    override fun UIntArray.collectionSize() = size
    /**
     * Wraps the existing array in a builder and asks for room for at least 10 elements before any
     * decoded values are appended.
     */
    override fun UIntArray.toBuilder(): IntArrayBuilder {
        val builder = IntArrayBuilder(this)
        builder.ensureCapacity(10)
        return builder
    }

    override fun CompositeEncoder.writeContent(content: UIntArray, size: Int) {
        for (index in 0 until size) {
            // toInt keeps the bit pattern, so 4294967295u is written as -1, and the toUInt in
            // readElement turns it back into 4294967295u.
            encodeInlineElement(descriptor, index).encodeInt(content[index].toInt())
        }
    }

    override fun CompositeDecoder.readElement(index: Int, builder: IntArrayBuilder, checkIndex: Boolean) {
        val element = decodeInlineElement(descriptor, index).decodeInt()
        // Grows the buffer first so the write at position stays in bounds. Elements are appended
        // in arrival order, and index and checkIndex do not pick the slot.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = element.toUInt()
    }
}
