/*
 * Declares a pull-style decoder: callers read primitives, strings and enum indices in sequence,
 * open nested structures through beginStructure, descend into inline values, or hand off to a
 * deserializer.
 */
package unnamed

interface Decoder {
    val serializersModule: BaseItem
    fun P(): Boolean
    fun e(): Boolean
    fun decodeByte(): Byte
    fun decodeShort(): Short
    fun decodeInt(): Int
    fun decodeLong(): Long
    fun decodeFloat(): Float
    fun decodeDouble(): Double
    fun decodeChar(): Char
    fun decodeString(): String
    fun decodeEnum(enumDescriptor: SerialDescriptor): Int
    fun decodeInline(descriptor: SerialDescriptor): Decoder
    fun beginStructure(descriptor: SerialDescriptor): ValueDecoder
    fun <T> decodeSerializableValue(deserializer: DataSerializer<out T>): T
}
