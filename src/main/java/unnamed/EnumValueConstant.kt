/*
 * Constant naming one value of an enum type, resolved through the type's class descriptor.
 */
package unnamed

class EnumValueConstant(
    val enumType: AbstractType,
    val enumValueName: ClassIdName
) : ValueHolder<Pair2<AbstractType, ClassIdName>>(Pair2(enumType, enumValueName)) {
    /**
     * A missing descriptor or a non-enum class gives an ERROR_ENUM_TYPE error type naming the type
     * and value.
     */
    override fun resolve(c: ModuleContext): TypeModel {
        return c.resolveClassDescriptor(enumType)
            ?.takeIf { DescriptorChecks.isKind(it, DescriptorKind.ENUM_CLASS) }
            ?.functionType()
            ?: ErrorTypes.createErrorClass(
                ErrorKind.ERROR_ENUM_TYPE,
                enumType.toString(),
                enumValueName.text
            )
    }

    override fun toString(): String {
        return "${enumType.asString()}.$enumValueName"
    }
}
