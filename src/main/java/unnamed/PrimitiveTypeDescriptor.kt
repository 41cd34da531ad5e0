/*
 * Tree input for a single primitive value. It pushes one fixed tag at construction, resolves only
 * that tag to the wrapped value, and reports depth zero.
 */
package unnamed

class PrimitiveTypeDescriptor(
    format: JsonFormat,
    val primitiveType: JsonValue,
    key: String
) : TaggedTreeInput(format, primitiveType, key){

    init {
        tagStack.add("primitive")
    }

    override fun resolveTagged(tag: String): JsonValue = if(tag === "primitive") primitiveType else throw IllegalArgumentException("This input can only handle primitives with 'primitive' tag")

    override fun getDefaultType() = primitiveType

    override fun getDepth(descriptor: SerialDescriptor): Int = 0


}
