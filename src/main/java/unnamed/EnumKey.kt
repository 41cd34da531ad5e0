/*
 * Wraps an enum constant as a named argument value.
 */
package unnamed

class EnumKey(name: ClassIdName, val enumValue: Enum<*>) : NamedValue(name),
    EnumArgument {
    override val ownerType: TypeName
        get() = ClassIds.of(
            if (enumValue.javaClass.isEnum) {
                enumValue.javaClass
            } else enumValue.javaClass.enclosingClass
        )

    override val enumName: ClassIdName
        get() = ClassIdName.identifier(enumValue.name)
}
