/*
 * Builds a text dump of a TypeConstructorInfo, one fact per line, followed by the rendered name
 * and runtime class of its class descriptor and of each enclosing declaration.
 */
package unnamed

fun describeType(type: TypeConstructorInfo): String {
    val sb = StringBuilder()
    sb.append("type: $type")
    sb.append('\n')

    sb.append("hashCode: ${type.hashCode()}")
    sb.append('\n')

    sb.append("javaClass: ${type.javaClass.canonicalName}")
    sb.append('\n')

    // Walk up the declaration chain, one entry per level
    var descriptor = type.classDescriptor
    // A null classDescriptor leaves only the first three lines.
    while (descriptor != null) {
        sb.append("fqName: ${DescriptorRenderer.Companion.primaryPreset.render(descriptor)}")
        sb.append('\n')

        sb.append("javaClass: ${descriptor.javaClass.canonicalName}")
        sb.append('\n')

        descriptor = descriptor.containingDeclaration
    }

    return sb.toString()
}
