/*
 * Models a type whose only varying property is nullability: it has no type arguments, and every
 * refine or argument replacement returns this same instance. Subclasses supply just the copy with
 * the other nullability.
 */
package unnamed

abstract class AbstractBooleanType(val nullable: Boolean) : iA2() {

    abstract fun createWithNullability(newNullability: Boolean): NullableType

    override fun getDeclarationDescriptor(): ClassDescriptor2? = null

    final override fun getArguments(): List<RuleValue> = emptyList()

    final override fun getTypeArgument(): TypeArgument = TypeArgument.EMPTY

    final override fun isNullable(): Boolean = nullable

    final override fun refine(args: TypeRefinementArgs): SimpleTypeRefinement = this

    final override fun refineType(args: TypeRefinementArgs): w93 = this

    final override fun replaceTypeArgument(
        argument: TypeArgument
    ): w93 = this

    final override fun withNullability(newNullability: Boolean): iA2 {
        // Returns this when nullability is unchanged, so createWithNullability runs only on a real
        // change.
        return if (newNullability == nullable) this else createWithNullability(newNullability)
    }

    final override fun replaceSimpleTypeArgument(
        argument: TypeArgument
    ): iA2 = this

}
