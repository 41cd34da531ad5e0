/*
 * A pager state whose page count is read on every call from a callback held in snapshot state, so
 * replacing the callback changes the count.
 */
package unnamed

class SliderSnapState(
    initialValue: Int,
    proximityThreshold: Float,
    values: Callback<Int>
) : PagerStateBase(initialValue, proximityThreshold, null) {
    @JvmField
    val valuesState: MutableStateHolder = SnapshotStateUtils.mutableStateOf(values, ComposeExtensions.structuralPolicy)

    override fun pageCount(): Int = ((valuesState.value as Callback<*>).invoke() as Number).toInt()

    companion object {
        // Saves the current page, the offset fraction clamped to -0.5..0.5, and the count as a
        // three-item list. Restore passes item 1 as the proximity threshold and wraps the list in
        // RestoredCountProvider.
        @JvmField
        val SAVER: StateSaver = SaverUtils.listSaver(
            { _: SaveScope, state: SliderSnapState ->
                CollectionUtils.listOf(
                    arrayOf<Any?>(
                        state.currentPage(),
                        RangeUtils.coerceIn(state.currentPageOffsetFraction(), -0.5f, 0.5f),
                        state.pageCount()
                    )
                )
            },
            { list: List<*> ->
                SliderSnapState(
                    initialValue = list[0] as Int,
                    proximityThreshold = list[1] as Float,
                    values = RestoredCountProvider(list)
                )
            }
        )
    }
}
