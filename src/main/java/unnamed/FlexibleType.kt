/*
 * Models a type with a lower and an upper bound, and uses the lower bound as its delegate. Each
 * operation returns a new FlexibleType and leaves this one unchanged. Replacing the delegate or
 * the attributes changes only the lower bound. Nullability changes and refinement apply to both
 * bounds, and both refine entry points route to refineBounds.
 */
package unnamed

class FlexibleType(
    val lowerBound: TypeConstructor,
    val upperBound: TypeConstructor,
) : AbstractType() {

    override val delegate: TypeConstructor
        get() = lowerBound

    override fun refineAsDelegate(webSafe: TypeRefinementArgs): TypeConstructor = refineBounds(webSafe)

    override fun replaceDelegate(delegate: TypeConstructor): AbstractType = FlexibleType(delegate, upperBound)

    override fun replaceAttributes(newAttributes: TypeArgument): TypeConstructor = FlexibleType(lowerBound.replaceAttributes(newAttributes), upperBound)

    override fun withNullabilityOverride(overridden: Boolean): TypeConstructor = withNullability(overridden)

    override fun withNullability(flexibility: Boolean): FlexibleType = FlexibleType(lowerBound.withNullabilityOverride(flexibility), upperBound.withNullabilityOverride(flexibility))

    override fun refineAsType(webSafe: TypeRefinementArgs): KotlinType = refineBounds(webSafe)

    /**
     * Each refined bound is cast to TypeConstructor, so a refiner that returns any other type
     * makes this throw.
     */
    override fun refineBounds(webSafe: TypeRefinementArgs): FlexibleType = FlexibleType(
        webSafe.refine(lowerBound) as TypeConstructor,
        webSafe.refine(upperBound) as TypeConstructor,
    )
}
