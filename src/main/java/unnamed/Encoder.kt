/*
 * Declares the write side of a serialization format. It has one call per primitive value and a
 * null marker. Structures and collections hand back an Encoder2 for their contents. It also covers
 * inline values, enums written by their index, and access to the serializers module.
 */
package unnamed

public interface Encoder {
    public fun encodeInt(value: Int)
    public fun encodeLong(value: Long)
    public fun encodeByte(value: Byte)
    public fun encodeBoolean(value: Boolean)
    public fun encodeString(value: String)
    public fun encodeNull()
    public fun encodeShort(value: Short)
    public fun encodeDouble(value: Double)
    public fun encodeFloat(value: Float)
    public fun encodeChar(value: Char)

    public fun <T> encodeSerializableValue(serializer: Serializer2<in T>, value: T)

    public fun encodeNotNullMark()

    public fun beginStructure2(descriptor: SerialDescriptor): Encoder2

    public fun encodeInline(descriptor: SerialDescriptor): Encoder

    public fun beginCollection(descriptor: SerialDescriptor): Encoder2
    public fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)
    public fun getSerializersModule(): BaseItem
}
