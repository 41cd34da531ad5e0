/*
 * Declares per-element calls for a structured kotlinx.serialization encoder. Each call writes one
 * value at a given element index of a descriptor, and endStructure closes the structure. Some
 * overloads take ArrayNameType instead of SerialDescriptor, and encodeIntValue puts the descriptor
 * last, so callers must match each signature exactly.
 */
package unnamed

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

interface ElementEncoder {
    fun encodeDouble(descriptor: SerialDescriptor, index: Int, value: Double)

    fun encodeByte(descriptor: ArrayNameType, index: Int, value: Byte)

    fun encodeShort(descriptor: ArrayNameType, index: Int, value: Short)

    fun encodeIntValue(index: Int, value: Int, descriptor: SerialDescriptor)

    fun encodeString(descriptor: SerialDescriptor, index: Int, value: String)

    fun encodeChar(descriptor: ArrayNameType, index: Int, value: Char)

    /**
     * This is the nullable form of encodeSerializableElement, and value may be null here.
     */
    fun <T> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<in T>,
        value: T?
    )

    fun endStructure(descriptor: SerialDescriptor)

    fun <T> encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<in T>, value: T)

    /**
     * Lets an implementation decide whether properties still equal to their defaults are written.
     */
    fun shouldEncodeElementDefault(): Boolean

    fun encodeInlineElement(descriptor: ArrayNameType, index: Int): Encoder

    fun encodeFloat(descriptor: SerialDescriptor, index: Int, value: Float)

    fun encodeLong(descriptor: SerialDescriptor, index: Int, value: Long)

    fun encodeBoolean(descriptor: SerialDescriptor, index: Int, value: Boolean)
}
