package unnamed

/**
 * An out-variant star projection of [typeParameter], whose type is computed lazily.
 *
 * @param typeParameter the type parameter this projection is made for.
 */
class OutVarianceTypeProjection(
    val typeParameter: TypeParameterModel
) : BaseTypeProjection() {
    override fun getProjectionKind(): ProjectionVariance {
        return ProjectionVariance.OUT_VARIANCE
    }

    override fun isStarProjection(): Boolean {
        return true
    }

    override fun getType(): TypeModel {
        return type.value as TypeModel
    }

    /**
     * A star projection does not depend on the refiner, so the same instance is returned.
     */
    override fun substitute(typeRefiner: TypeRefiner): TypeProjectionModel {
        return this
    }

    /**
     * PUBLICATION may run the initializer more than once under contention, but every caller sees
     * the first stored value.
     */
    private val type = lazy(LazyThreadSafetyMode.PUBLICATION, StarProjectionTypeInitializer(this, 2))
}
