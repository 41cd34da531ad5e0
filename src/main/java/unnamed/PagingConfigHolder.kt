/*
 * Holds a page size, a prefetch distance and a sourceFactory, and builds a new
 * AnimationSpecAdapter from them on every state read and transform call; equality compares all
 * three fields.
 */
package unnamed

class PagingConfigHolder<T>(
    val pageSize: Int = 300,
    val prefetchDistance: Int = 0,
    val sourceFactory: FloatTransform = DefaultEasing,
) : MappableState<T> {

    override val state: SwipeableAnchorSpec
        get() = AnimationSpecAdapter(pageSize, prefetchDistance, sourceFactory)

    override fun equals(other: Any?) = other is PagingConfigHolder<*> &&
            other.pageSize == pageSize &&
            other.prefetchDistance == prefetchDistance &&
            other.sourceFactory == sourceFactory

    /**
     * Mixes the same three fields that equals compares, so equal holders always get equal hashes.
     */
    override fun hashCode() = (pageSize * 31 + sourceFactory.hashCode()) * 31 + prefetchDistance

    override fun transform(converter: SpecConverter): DelayedAnimationSpec =
        AnimationSpecAdapter(pageSize, prefetchDistance, sourceFactory)
}
