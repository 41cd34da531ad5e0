/*
 * Validation rule that accepts a declaration only when its second value parameter can receive a
 * property reference. It builds KProperty with an out projection of its type parameter and checks
 * that type against the parameter.
 */
package unnamed

import java.util.Collections

object PropertyParameterChecker : ValidationRule {
    override fun isValid(context: ValidationContext): Boolean {
        // Index 1 is the second parameter; fewer parameters or another type will throw.
        val parameter = context.getValueParameters().get(1) as LayoutNodeInfo
        val module = ClassIdResolver.moduleOf(parameter)
        val type = ClassLookup.findClass(module, BuiltInNames.FqNames.kProperty)
        var kType: FunctionType? = null
        if (type != null) {
            // If the KProperty class is not found, kType stays null and the rule fails.
            kType = KotlinTypeFactory.simpleType(
                KeyIndexedMap.EMPTY, type.getTypeConstructor(),
                Collections.singletonList(
                    OutVarianceTypeProjection(
                        CollectionUtils2.single(
                            type.getTypeConstructor().getParameters()
                        )
                    )
                ),
                false,
                null
            )
        }
        return if (kType != null) {
            // Nullability is dropped, so a nullable declared type passes exactly like its non-null
            // form.
            val type2 = TypeUtils.withNullability(parameter.getType(), false)
            TypeChecker.DEFAULT.isSubtypeOf(kType, type2)
        } else false
    }

    override fun getDescription(): String {
        return "second parameter must be of type KProperty<*> or its supertype"
    }
}
