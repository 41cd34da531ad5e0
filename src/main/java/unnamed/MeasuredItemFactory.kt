/*
 * Base for measuring list items. childConstraints is derived once from the incoming constraints.
 * Each request looks up the item's key and content type in itemProvider, gets placeables from
 * measureScope.t0 and passes everything to createMeasuredItem, which subclasses implement. a uses
 * the caller's constraints, while measureAt uses the factory's childConstraints.
 */
package unnamed

abstract class MeasuredItemFactory(
    constraints: Long,
    vertical: Boolean,
    @JvmField val itemProvider: Dh1,
    @JvmField val measureScope: bh1
) : eh1 {
    // Constraints used to measure every item
    @JvmField
    val childConstraints: Long = R21.c(
        if (vertical) R30.i(constraints) else Int.MAX_VALUE,
        if (!vertical) R30.h(constraints) else Int.MAX_VALUE,
        5
    )

    /**
     * The caller's constraints, not childConstraints, are used both for measuring and for the
     * created item.
     */
    final override fun a(index: Int, lane: Int, span: Int, constraints: Long): dh1 {
        val provider: Ug1 = itemProvider
        return createMeasuredItem(index, provider.d(index), provider.e(index), measureScope.t0(index, constraints), constraints)
    }

    abstract fun createMeasuredItem(index: Int, key: Any?, contentType: Any?, placeables: List<W12>, constraints: Long): Ph1

    companion object {
        @JvmStatic
        fun measureAt(factory: Jh1, index: Int): Ph1 {
            val provider: Ug1 = factory.itemProvider
            val key = provider.d(index)
            val contentType = provider.e(index)
            val scope = factory.measureScope
            val constraints = factory.childConstraints
            return factory.createMeasuredItem(index, key, contentType, scope.t0(index, constraints), constraints)
        }
    }
}
