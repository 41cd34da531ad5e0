/*
 * Maps an index by aligning a square of side index inside the size tracked for the current offset,
 * then passing the width left of that offset to the wrapped mapper.
 */
package unnamed

internal class LazyIndexMapper(
    private val lazyState: DirectionalTransition<Any>,
    private val indexMapper: (Int) -> Int,
) : (Int) -> Int {
    override fun invoke(index: Int): Int {
        @Suppress("UNCHECKED_CAST")
        val sizeState = lazyState.trackerSizes.get(lazyState.transitionState.offsetState.value) as State<IntSize>?
        val trackerSize = if (sizeState != null) sizeState.value else IntSize.Zero
        val localSize = IntSize(index, index)
        val offset = lazyState.alignment.align(localSize, trackerSize, LayoutDirection.Ltr)
        // For example, a width of 100 and an aligned x of 40 give 60.
        val position = trackerSize.width - offset.x
        return indexMapper(position)
    }
}
