package unnamed

// Holds either a ring buffer (kind 0) or a directive (kind 1)
class BufferHolder {
    val kind: Int
    val _buffer: Any

    constructor() {
        kind = 0
        _buffer = RingBuffer<Any?>(capacity = 3)
    }

    constructor(directive: Directive) {
        kind = 1
        _buffer = directive
    }

    override fun toString(): String =
        when (kind) {
            // Only kind 0 stores a RingBuffer, so this cast cannot fail.
            0 -> (_buffer as RingBuffer<*>).toString()
            else -> super.toString()
        }
}
