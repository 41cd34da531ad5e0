/*
 * Serializer for floats under the descriptor named kotlin.Float: reading takes the decoder's
 * value, and writing accepts any Number.
 */
package unnamed

class FloatSerializer : ea1 {

    override fun deserialize(decoder: Lk0): Any? {
        return decoder.h0()
    }

    override fun getDescriptor(): Rt2 {
        return DESCRIPTOR
    }

    override fun serialize(encoder: Yx0, value: Any?) {
        // A value that is not a Number throws ClassCastException, and a Double is narrowed to
        // Float, so it can lose precision.
        encoder.w((value as Number).toFloat())
    }

    companion object {
        @JvmField
        val INSTANCE = FloatSerializer()

        @JvmField
        val DESCRIPTOR = R52("kotlin.Float", N52.e.a)
    }
}
