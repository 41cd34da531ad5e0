/*
 * Models a type held between two bounds, left and right. Each transformation is applied to both
 * bounds, and the pair is rebuilt through KotlinTypeFactory.simpleType or a new FlexibleTypeImpl.
 * It can also render itself, resolve another type into a bounded pair, and report whether both
 * bounds share one class-based constructor.
 */
package unnamed

internal class FlexibleTypeImpl(lowerBound: FunctionType, upperBound: FunctionType) :
    AbstractDelegatingType(lowerBound, upperBound), ValueResolver {
    override fun delegate(): FunctionType = left

    override fun withPadding(s: KeyIndexedMap): ConfigBuilder =
        KotlinTypeFactory.simpleType(left.replaceAttributes(s), right.replaceAttributes(s))

    /**
     * Each bound is refined separately and cast back to FunctionType, so a refiner that returns
     * another kind throws ClassCastException.
     */
    override fun withInsets(refiner: SelectableItemsSource): ConfigBuilder =
        FlexibleTypeImpl(refiner.toItem(left) as FunctionType, refiner.toItem(right) as FunctionType)

    override fun withFlag(z: Boolean): ConfigBuilder = KotlinTypeFactory.simpleType(
        lowerBound = left.withNullabilityOverride(z),
        upperBound = right.withNullabilityOverride(z)
    )

    override fun refineWith(refiner: SelectableItemsSource): TypeModel =
        FlexibleTypeImpl(refiner.toItem(left) as FunctionType, refiner.toItem(right) as FunctionType)

    override fun renderType(renderer: TypeRenderer, optionsRenderer: TypeRenderer): String {
        // Raw rendering prints both bounds as (left..right); otherwise the renderer receives both
        // strings plus the constructor's debug name.
        if (optionsRenderer.options.isRaw) return "(" + renderer.render(left) + ".." + renderer.render(right) + ")"
        return renderer.renderFlexible(renderer.render(left), renderer.render(right), typeConstructor.debugName)
    }

    override fun toString() = "(" + left + ".." + right + ")"
    override fun resolve(type: TypeModel): ConfigBuilder {
        val w = type.unwrap()
        // A bare FunctionType T becomes the pair T..T, with nullability override true on the upper
        // bound only; an already bounded type is kept; any other unwrapped kind throws.
        val i = when (w) {
            is AbstractDelegatingType -> w
            is FunctionType -> {
                KotlinTypeFactory.simpleType(lowerBound = w, upperBound = w.withNullabilityOverride(true))
            }

            else -> throw NoWhenBranchMatchedException()
        }
        return TypeCombiner.combine(i, TypeCombiner.nullability(w))
    }

    override fun isEnabled(): Boolean {
        return left.typeConstructor.declarationDescriptor is ClassDescriptor &&
                left.typeConstructor == right.typeConstructor
    }
}
