package unnamed

/**
 * Callers must handle a null cache whenever maxSize is not positive.
 */
class LimitedCacheHolder internal constructor(
    val factory: FontSource.Resolver,
    val dataSource: MeasureDataSource,
    layoutDirection: LayoutOrientation,
    maxSize: Int
) {
    // No cache is kept when the size is zero or negative.
    val cache: SizedCache? = if (maxSize > 0) SizedCache(maxSize, 3) else null
}
