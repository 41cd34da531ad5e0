/*
 * Builds placeholder type, class and scope objects of the Unresolved family, and tells whether a
 * declaration is one of them. createErrorClass passes an empty argument list and a descriptor from
 * createErrorDescriptor to createErrorClassWithScope. That method pairs the descriptor with a
 * non-throwing scope from createErrorType.
 */
package unnamed

import java.util.Collections

object ErrorTypes {
    @JvmField
    val DEFAULT_ANNOTATIONS: UnresolvedModule = UnresolvedModule.INSTANCE
    @JvmField
    val UNKNOWN_CLASS_ERROR = UnresolvedClass(Identifier.of(String.format(UnresolvedEntity.ERROR_CLASS.template, "unknown class")))
    @JvmField
    val CYCLIC_SUPERTYPES_ERROR: UnresolvedType = createErrorClass(UnresolvedKind.CYCLIC_SUPERTYPES)
    @JvmField
    val ERROR_PROPERTY_TYPE: UnresolvedType = createErrorClass(UnresolvedKind.ERROR_PROPERTY_TYPE)

    @JvmStatic
    fun createErrorType(kind: UnresolvedScopeKind, throwing: Boolean, vararg args: String): UnresolvedScope {
        return if (throwing) ThrowingUnresolvedScope(kind, *args) else UnresolvedScope(kind, *args)
    }

    @JvmStatic
    fun createErrorClassWithScope(
        kind: UnresolvedKind,
        list: List<*>,
        constructor: TypeConstructorInfo,
        vararg args: String
    ): UnresolvedType {
        // The scope never throws, and its only argument is the constructor's toString form.
        val scope: UnresolvedScope = createErrorType(
            UnresolvedScopeKind.ERROR_TYPE_SCOPE, false, constructor.toString()
        )
        return UnresolvedType(constructor, scope, kind, list, false, *args)
    }

    @JvmStatic
    fun createErrorDescriptor(kind: UnresolvedKind, vararg args: String): UnresolvedTypeConstructor {
        return UnresolvedTypeConstructor(kind, *args)
    }

    @JvmStatic
    fun createErrorClass(kind: UnresolvedKind, vararg args: String): UnresolvedType {
        val arguments = EmptyListHolder.INSTANCE
        return createErrorClassWithScope(kind, arguments, createErrorDescriptor(kind, *args), *args)
    }

    @JvmStatic
    fun isErrorType(declaration: DeclarationInfo?): Boolean {
        if (declaration != null) {
            if (declaration is UnresolvedClass) {
                return true
            }
            if (declaration.container() is UnresolvedClass) {
                return true
            }
        }
        return declaration === ErrorTypes.DEFAULT_ANNOTATIONS
    }

    @JvmField
    val UNKNOWN_CLASSIFIER_SET: Set<PropertyInfo> = Collections.singleton(UnresolvedProperty())
}
