package unnamed

internal object SaveFloatLambda : LambdaBase<Float>(2), Function2<ItemMatcher, FloatAnimatable, Float> {
    /**
     * Saves only the current value; the scope argument is ignored.
     */
    override fun invoke(
        scope: ItemMatcher,
        state: FloatAnimatable,
    ) = state
        .animatable
        .value
}
