/*
 * Holds one parameter's type, annotations, optional name and vararg flag as fixed fields.
 * Annotation lookups are delegated to Assertions, and the name is wrapped as a ClassIdName only
 * when it is present.
 */
package unnamed

class ReflectParameter(
    @JvmField val type: AnnotatedType,
    @JvmField val annotations: Array<Annotation>,
    @JvmField val name: String?,
    @JvmField val vararg: Boolean,
) : ReflectElement(), ValueParameterElement {

    override fun isVararg(): Boolean {
        return vararg
    }

    override fun findAnnotation(qualifiedName: QualifiedName): AnnotationElement? {
        return Assertions.findAnnotation(annotations, qualifiedName)
    }

    override fun getAnnotations(): Collection<AnnotationElement> {
        return Assertions.asCollection(annotations)
    }

    override fun getName(): ClassIdName? {
        val value = name
        // A parameter without a name returns null instead of an empty name.
        return if (value != null) ClassIdName.of(value) else null
    }

    override fun getType(): TypeElement {
        return type
    }

    /**
     * Example output: the class name, then ": vararg xs: " and the type; a parameter without a
     * name shows "null" in that position.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(ReflectParameter::class.java.name)
        sb.append(": ")
        sb.append(if (vararg) "vararg " else "")
        sb.append(getName())
        sb.append(": ")
        sb.append(type)
        return sb.toString()
    }
}
