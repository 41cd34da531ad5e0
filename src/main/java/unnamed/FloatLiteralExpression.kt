/*
 * Holds a float constant whose type resolves to the context's primitive FLOAT type.
 */
package unnamed

class FloatLiteralExpression(value: Float): ValueHolder<Float>(value)
{
    override fun resolve(context: TypeContext): SimpleTypeRefinement {
        val typeSource = context.typeFactory()
        return typeSource.primitiveType(PrimitiveKind.FLOAT)
    }
    
    /**
     * Renders the value followed by literal text, so 1.5 gives "1.5.toFloat()".
     */
    override fun toString(): String = "$value.toFloat()"
}
