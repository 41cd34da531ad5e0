/*
 * Serializes BooleanArray values: writeContent encodes the first size booleans by index, while
 * decoding appends each boolean to a BooleanArrayBuilder, which toBuilder can seed with an
 * existing array.
 */
package unnamed

class BooleanArraySerializer(elementSerializer: KSerializer<Boolean>) : ArraySerializerBase(elementSerializer) {
	override fun collectionSize(array: Any): Int = (array as BooleanArray).size
	override fun readElement(decoder: CompositeDecoder, index: Int, builder: Any, checkIndex: Boolean) {
		builder as BooleanArrayBuilder
		val value = decoder.decodeBooleanElement(this.descriptor, index)
		ArrayBuilders.ensureCapacity(builder)
		builder.buffer[builder.position++] = value
	}
	override fun toBuilder(array: Any): Any {
		array as BooleanArray
		val builder = BooleanArrayBuilder()
		builder.buffer = array
		// Position starts at the array length, so further decoded elements are placed after the
		// existing ones.
		builder.position = array.size
		builder.ensureCapacity(10)
		return builder
	}
	override fun empty(): Any = BooleanArray(0)
	override fun writeContent(encoder: CompositeEncoder, content: Any, size: Int) {
		content as BooleanArray
		for (index in 0 until size) {
			encoder.encodeBooleanElement(this.descriptor, index, content[index])
		}

	}
	companion object {
		val instance = BooleanArraySerializer(BooleanSerializer.INSTANCE)

	}
}
