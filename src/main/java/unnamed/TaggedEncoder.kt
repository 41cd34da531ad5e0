/*
 * Encoder that sends primitive, string and enum writes to abstract put methods, each keyed by a
 * tag. Element writes get their tag from popTagName. Plain writes pop the newest tag from the
 * stack held in container. Serializable elements push their tag before calling
 * encodeSerializableValue, so a plain write made inside that call can pop it. The same field can
 * instead hold a value cache for getOrPutCached, and each path casts container to the type it
 * expects.
 */
package unnamed

import java.util.ArrayList
import java.util.HashMap

abstract class TaggedEncoder : ValueEncoder, StructureEncoder {

    /**
     * Tag methods cast this to ArrayList and getOrPutCached casts it to HashMap, so an instance
     * made with the wrong kind fails with a cast exception.
     */
    @JvmField
    var container: Any? = null

    constructor(container: Any?) {
        this.container = container
    }

    // The container is a tag stack (3), left unset (4), an observable state (5) or a value cache (others)
    constructor(kind: Int) {
        // Kind 4 leaves container null, so every method that casts it fails until a value is
        // assigned.
        when (kind) {
            3 -> container = ArrayList<Any?>()
            4 -> {}
            5 -> container = StateFactory.create(false, EqualityPolicies.structural)
            else -> container = HashMap<Any?, Any?>()
        }
    }

    /**
     * Element writes take their tag from the descriptor and index and leave the stack unchanged.
     */
    override fun encodeDoubleElement(parentName: TypeDescriptor, parameters: Int, value: Double) {
        putDouble(popTagName(parentName, parameters), value)
    }

    override fun encodeByteElement(parentName: GeneratedTypeDescriptor, parameters: Int, value: Byte) {
        putByte(popTagName(parentName, parameters), value)
    }

    /**
     * Plain writes use up one pushed tag each; with an empty stack they throw SerializationError.
     */
    override fun encodeChar(value: Char) {
        putChar(popTag(), value)
    }

    override fun encodeEnum(enumDescriptor: TypeDescriptor, ordinal: Int) {
        putEnum(popTag(), enumDescriptor, ordinal)
    }

    override fun encodeShortElement(parentName: GeneratedTypeDescriptor, parameters: Int, value: Short) {
        putShort(popTagName(parentName, parameters), value)
    }

    /**
     * putInt and putLong take the value before the tag, unlike the other put methods.
     */
    override fun encodeIntElement(parameters: Int, value: Int, parentName: TypeDescriptor) {
        putInt(value, popTagName(parentName, parameters))
    }

    override fun encodeStringElement(parentName: TypeDescriptor, parameters: Int, value: String) {
        putString(popTagName(parentName, parameters), value)
    }

    override fun encodeCharElement(parentName: GeneratedTypeDescriptor, parameters: Int, value: Char) {
        putChar(popTagName(parentName, parameters), value)
    }

    override fun encodeInt(value: Int) {
        putInt(value, popTag())
    }

    override fun encodeNullableSerializableElement(
        parentName: TypeDescriptor,
        parameters: Int,
        serializer: ValueSerializer<Any?>,
        value: Any?
    ) {
        // Unlike the primitive element writes, this one pushes its tag for the nested write to
        // pop.
        val tag = popTagName(parentName, parameters)
        (container as ArrayList<Any?>).add(tag)
        // A nullable serializer receives the value as is, null included; otherwise null goes to
        // encodeNull.
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer, value)
        } else if (value == null) {
            encodeNull()
        } else {
            encodeSerializableValue(serializer, value)
        }
    }

    override fun encodeLong(value: Long) {
        putLong(value, popTag())
    }

    override fun endStructure(parentName: TypeDescriptor) {
        // A tag still on the stack is dropped before the hook runs; an empty stack skips the pop,
        // so nothing throws.
        if (!(container as ArrayList<Any?>).isEmpty()) {
            popTag()
        }
        endStructure()
    }

    override fun encodeSerializableElement(
        parentName: TypeDescriptor,
        parameters: Int,
        serializer: ValueSerializer<Any?>,
        value: Any?
    ) {
        val tag = popTagName(parentName, parameters)
        (container as ArrayList<Any?>).add(tag)
        encodeSerializableValue(serializer, value)
    }

    /**
     * The inner encoder is opened under the element's name with that element's own descriptor.
     */
    override fun encodeInlineElement(parentName: GeneratedTypeDescriptor, parameters: Int): ValueEncoder {
        return beginNested(popTagName(parentName, parameters), parentName.getElementDescriptor(parameters))
    }

    override fun encodeString(value: String) {
        putString(popTag(), value)
    }

    override fun encodeDouble(value: Double) {
        putDouble(popTag(), value)
    }

    override fun encodeShort(value: Short) {
        putShort(popTag(), value)
    }

    override fun encodeFloatElement(parentName: TypeDescriptor, parameters: Int, value: Float) {
        putFloat(popTagName(parentName, parameters), value)
    }

    override fun encodeLongElement(parentName: TypeDescriptor, parameters: Int, value: Long) {
        putLong(value, popTagName(parentName, parameters))
    }

    override fun encodeByte(value: Byte) {
        putByte(popTag(), value)
    }

    /**
     * Computes each key once under the map's lock and then reuses it; a null result still counts
     * as cached because containsKey is checked, not the value.
     */
    open fun getOrPutCached(key: Any?): Any? {
        val cache = container as HashMap<Any?, Any?>
        synchronized(cache) {
            if (!cache.containsKey(key)) {
                val value = computeValue(key)
                cache[key] = value
                return value
            }
            return cache[key]
        }
    }

    override fun encodeBoolean(value: Boolean) {
        putBoolean(popTag(), value)
    }

    /**
     * Returns the name getElementName gives for index and pops no tag.
     */
    open fun popTagName(parentName: TypeDescriptor, index: Int): String {
        val tag = getElementName(parentName, index)
        val parentTag = ListHelpers.lastElement(container as ArrayList<Any?>) as String?
        return tag
    }

    override fun encodeInline(parentName: TypeDescriptor): ValueEncoder {
        return beginNested(popTag(), parentName)
    }

    override fun encodeBooleanElement(parentName: TypeDescriptor, parameters: Int, value: Boolean) {
        putBoolean(popTagName(parentName, parameters), value)
    }

    /**
     * Removes the newest tag: with [a, b] it returns b and leaves [a].
     */
    open fun popTag(): Any? {
        val tags = container as ArrayList<Any?>
        if (tags.isEmpty()) {
            throw SerializationError("No tag in stack for requested element")
        }
        return tags.removeAt(ListIndices.lastIndex(tags))
    }

    override fun beginCollection(parentName: TypeDescriptor): StructureEncoder {
        return beginStructure(parentName)
    }

    override fun encodeFloat(value: Float) {
        putFloat(popTag(), value)
    }

    abstract override fun encodeSerializableValue(serializer: ValueSerializer<Any?>, value: Any?)

    /**
     * Supplies a value on a cache miss; runs under the map's lock.
     */
    abstract fun computeValue(key: Any?): Any?

    abstract fun getElementName(parentName: TypeDescriptor, index: Int): String

    abstract fun putBoolean(tag: Any?, value: Boolean)

    abstract fun putByte(tag: Any?, value: Byte)

    abstract fun putChar(tag: Any?, value: Char)

    abstract fun putDouble(tag: Any?, value: Double)

    abstract fun putEnum(tag: Any?, enumDescriptor: TypeDescriptor, ordinal: Int)

    abstract fun putFloat(tag: Any?, value: Float)

    abstract fun beginNested(tag: Any?, parentName: TypeDescriptor): ValueEncoder

    abstract fun putInt(value: Int, tag: Any?)

    abstract fun putLong(value: Long, tag: Any?)

    abstract fun putShort(tag: Any?, value: Short)

    abstract fun putString(tag: Any?, value: String)

    /**
     * Hook called by endStructure(descriptor) after any leftover tag is popped.
     */
    abstract fun endStructure()

    abstract fun getRootValue(): Any?

    abstract fun getCurrentValue(): Any?

    abstract fun pushValue(value: Any?)

    abstract fun writeDescriptor(descriptor: Animatable2)

    abstract fun endValue()
}
