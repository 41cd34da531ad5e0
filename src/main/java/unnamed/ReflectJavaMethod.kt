/*
 * Adapts a java.lang.reflect.Method to the JavaMember and AnnotationMethod views. Each property
 * reads the wrapped method on every access, with nothing cached. isAttached reflects whether the
 * method has an annotation default value. The parent property classifies the generic return type
 * into a wrapper type. typeParameters and parameters() convert the method's type variables and
 * parameter data.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.WildcardType

class ReflectJavaMethod(val method: Method) : JavaMember(), AnnotationMethod {
    override val member: Member
        get() = method

    override val isAttached: Boolean
        get() {
            val defaultValue = method.defaultValue
            var argument: AnnotationArgument? = null
            // Method.defaultValue is non-null only for annotation members that declare a default,
            // so isAttached is true exactly then.
            if (defaultValue != null) {
                val type = defaultValue.javaClass
                val classes = ClassUtil.classList
                // Wraps the default value by its kind
                argument = when {
                    Enum::class.java.isAssignableFrom(type) ->
                        EnumArgument(null, defaultValue as Enum<*>)
                    defaultValue is Annotation ->
                        AnnotationValueArgument(null, defaultValue)
                    defaultValue is Array<*> ->
                        ArrayArgument(null, defaultValue)
                    defaultValue is Class<*> ->
                        ClassArgument(null, defaultValue)
                    else ->
                        LiteralArgument(null, defaultValue)
                }
            }
            return argument != null
        }

    override val parent: AnnotatedType
        get() {
            val retType = method.genericReturnType

            if (retType is Class<*>) {
                // Primitive classes, including void, return here before the array check.
                if (retType.isPrimitive) {
                    // "void" type is represented as a primitive type here
                    return PrimitiveType(retType)
                }
            }

            return when {
                // Both a plain array class such as String[] and a generic array such as T[] become
                // GenericArrayTypeImpl. Parameterized types and type variables, for example
                // List<String> or T, fall to ClassTypeImpl.
                retType is Class<*> && retType.isArray ->
                    GenericArrayTypeImpl(retType)
                retType is GenericArrayType ->
                    GenericArrayTypeImpl(retType)
                retType is WildcardType ->
                    WildcardTypeImpl(retType)
                else ->
                    ClassTypeImpl(retType)
            }
        }

    override val typeParameters: ArrayList<TypeParameter>
        get() = method.typeParameters.mapTo(ArrayList(method.typeParameters.size)) {
            TypeParameterImpl(it)
        }

    /**
     * Passes generic parameter types, per-parameter annotations and the varargs flag together, so
     * buildParameters can mark the last parameter as varargs.
     */
    override fun parameters(): List<ValueParameter> =
        method.run { buildParameters(genericParameterTypes, parameterAnnotations, isVarArgs) }
}
