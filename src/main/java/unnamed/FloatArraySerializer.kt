/*
 * Encodes and decodes FloatArray values through the primitive-array serializer base, reading and
 * writing each element as a float at its index.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.FloatArrayBuilder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.PrimitiveArraySerializer

internal object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(FloatSerializer) {
    override fun FloatArray.collectionSize(): Int = size

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: FloatArrayBuilder,
        checkIndex: Boolean
    ) {
        // Appends in arrival order; index only tells the decoder which element to read.
        builder.append(decoder.decodeFloatElement(descriptor, index))
    }

    /**
     * Seeds a builder with the existing elements, so newly decoded values append after them.
     */
    override fun FloatArray.toBuilder(): FloatArrayBuilder = FloatArrayBuilder(this)

    override fun empty(): FloatArray = FloatArray(0)

    /**
     * Writes only the first size elements, so size must not exceed value.size or indexing throws.
     */
    override fun writeContent(encoder: CompositeEncoder, value: FloatArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeFloatElement(descriptor, i, value[i])
        }
    }
}
