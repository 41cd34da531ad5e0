/*
 * Represents a Double constant whose type resolves to the module's built-in DOUBLE primitive.
 */
package unnamed

internal class DoubleLiteral(value: Double) : ValueHolder<Double>(value = value) {

    override fun toString(): String = "$value.toDouble()"

    override fun resolve(resolver: TypeResolver): TypeModel = resolver.getModule().builtinType(PrimitiveKind.DOUBLE)
}
