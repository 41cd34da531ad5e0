/*
 * Decodes values by field name over a stack of names held in value. Keyed reads that take a
 * descriptor and index pass the field name straight to an abstract read method. Unkeyed primitive
 * reads pop the innermost name and use it as the tag. Nested values go through z and J, which push
 * a name, run the subclass's F, and pop afterwards only if nothing inside already popped. The
 * popped flag carries that fact from pop back to the caller. Subclasses supply all the per-type
 * reading.
 */
package unnamed

import java.io.Serializable

/**
 * Reads values through a stack of element names: reading an element pushes its name,
 * the primitive readers pop it again. Instances of kind 1 only wrap a string.
 */
abstract class SortableValueReader : Lk0, n10 {
    /**
     * 1 marks the string constructor and 0 the name stack; only kind 1 changes toString.
     */
    val kind: Int
    val value: Serializable
    /**
     * Set by pop and cleared by z and J after each nested read, so it only covers the most recent
     * one.
     */
    var popped: Boolean = false

    constructor(value: String, popped: Boolean) {
        kind = 1
        this.value = value
        this.popped = popped
    }

    /**
     * Starts with an empty stack, so the first unkeyed read needs a name pushed by z or J.
     */
    constructor() {
        kind = 0
        value = ArrayList<Any?>()
    }

    /**
     * Consumes the innermost name, like the primitive unkeyed reads.
     */
    override fun A(descriptor: Rt2): Lk0 = readInline(pop(), descriptor)

    open fun fieldAt(descriptor: Rt2, index: Int): String = descriptor.f(index)

    open fun stringValue(): String = value as String

    /**
     * Keyed reads never touch the stack; the field name goes directly to the reader.
     */
    override fun G(descriptor: Rt2, index: Int): Int = readInt(keyAt(descriptor, index))

    open fun keyAt(descriptor: Rt2, index: Int): String {
        val name = fieldAt(descriptor, index)
        // the enclosing element's name is looked up, but the key is the element's own name
        val parent = (value as ArrayList<*>).lastOrNull() as String?
        return name
    }

    override fun I(): String = readString(pop())

    override fun J(descriptor: Rt2, index: Int, deserializer: Bp0, previousValue: Any?): Any? {
        val tag = keyAt(descriptor, index)
        (value as ArrayList<Any?>).add(tag)
        // When both the descriptor's c() and P() are false, F is skipped and the result is null,
        // but the pushed name is still popped below.
        val result = if (!deserializer.descriptor.c() && !P()) null else F(deserializer)
        // Skipping avoids removing the parent's name twice: with stack [a], pushing b gives [a,
        // b]; if F reads through x(), b is popped there, so popping here would drop a.
        if (!popped) {
            pop()
        }
        // Resets the flag for the next sibling element.
        popped = false
        return result
    }

    open fun self(): SortableValueReader = this

    override fun L(descriptor: Rt2): Int = readIndex(pop(), descriptor)

    /** Removes the innermost element name and marks it as consumed. */
    open fun pop(): Any? {
        val stack = value as ArrayList<Any?>
        // removeAt(lastIndex) throws on an empty stack, so every unkeyed read must follow a push.
        val last = stack.removeAt(stack.lastIndex)
        popped = true
        return last
    }

    /** Path of the current element, with $ as root and . as delimiter. */
    open fun pathString(): String {
        val stack = value as ArrayList<Any?>
        // An empty stack gives "$"; names a and b give "$.a.b".
        return if (stack.isEmpty()) "\$" else stack.joinToString(".", "\$.")
    }

    override fun O(): Long = readLong(pop())

    override fun Y(descriptor: Rt2, index: Int): Boolean = readBoolean(keyAt(descriptor, index))

    override fun a0(): Byte = readByte(pop())

    override fun c(descriptor: I52, index: Int): Lk0 = readInline(keyAt(descriptor, index), descriptor.i(index))

    override fun c0(descriptor: Rt2, index: Int): Double = readDouble(keyAt(descriptor, index))

    override fun e(): Boolean = readBoolean(pop())

    override fun e0(): Short = readShort(pop())

    override fun g(): Char = readChar(pop())

    override fun h(descriptor: Rt2, index: Int): Float = readFloat(keyAt(descriptor, index))

    override fun h0(): Float = readFloat(pop())

    /** Difference of the positions of both readers in the shared order, or null if unknown or equal. */
    open fun orderDifference(other: SortableValueReader): Int? {
        // The same instance returns 0 without looking up either reader.
        return if (this === other) {
            0
        } else {
            val order = wf3.a
            val thisOrder = order.get(this) as Int?
            val otherOrder = order.get(other) as Int?
            if (thisOrder != null && otherOrder != null && thisOrder != otherOrder) thisOrder - otherOrder else null
        }
    }

    override fun i0(descriptor: Rt2, index: Int): Long = readLong(keyAt(descriptor, index))

    override fun k0(): Double = readDouble(pop())

    override fun m(descriptor: I52, index: Int): Char = readChar(keyAt(descriptor, index))

    override fun q(descriptor: I52, index: Int): Byte = readByte(keyAt(descriptor, index))

    override fun s(descriptor: Rt2, index: Int): String = readString(keyAt(descriptor, index))

    override fun toString(): String =
        when (kind) {
            1 -> stringValue()
            else -> super.toString()
        }

    override fun x(): Int = readInt(pop())

    override fun y(descriptor: I52, index: Int): Short = readShort(keyAt(descriptor, index))

    override fun z(descriptor: Rt2, index: Int, deserializer: Bp0, previousValue: Any?): Any? {
        // Same push, read and conditional pop as J, but F always runs.
        val tag = keyAt(descriptor, index)
        (value as ArrayList<Any?>).add(tag)
        val result = F(deserializer)
        if (!popped) {
            pop()
        }
        popped = false
        return result
    }

    abstract fun readShort(tag: Any?): Short

    abstract fun readString(tag: Any?): String

    abstract override fun F(deserializer: Bp0): Any?

    abstract fun readBoolean(tag: Any?): Boolean

    abstract fun readByte(tag: Any?): Byte

    abstract fun readChar(tag: Any?): Char

    abstract fun readDouble(tag: Any?): Double

    abstract fun readIndex(tag: Any?, descriptor: Rt2): Int

    abstract fun readFloat(tag: Any?): Float

    abstract fun readInline(tag: Any?, descriptor: Rt2): Lk0

    abstract fun readInt(tag: Any?): Int

    abstract fun readLong(tag: Any?): Long
}
