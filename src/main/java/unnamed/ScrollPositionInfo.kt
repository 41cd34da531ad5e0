/*
 * Adapts a CalendarDay's scroll state to LayoutInfo by turning its index and offset into a single
 * float position and letting callers jump to an index. Each getter reads layoutInfo afresh, so the
 * values track the current layout.
 */
package unnamed

fun ScrollPositionInfo(state: CalendarDay): LayoutInfo {
    return object : LayoutInfo {
        override fun getMaxLines(): Int {
            // The viewport size packs two ints into a Long; vertical layouts take its low 32 bits
            // and other layouts its high 32 bits.
            return (if (state.layoutInfo().orientation() == LayoutOrientation.Vertical) state.layoutInfo().viewportSize() and 4294967295L else state.layoutInfo().viewportSize() shr 32).toInt()
        }

        // Each index counts as 500 units, plus the offset inside the current one.
        override fun getScale(): Float {
            return (state.currentIndex() * 500 + state.scrollPosition.offset.intValue()).toFloat()
        }

        /**
         * Item size plus item spacing, the step from one item to the next.
         */
        override fun getStyleFlags(): Int {
            return state.layoutInfo().itemSize() + state.layoutInfo().itemSpacing()
        }

        override fun getDensity(): Float {
            val g = state.currentIndex()
            val h = state.scrollPosition.offset.intValue()
            // The same position as getScale, plus 100 while forward scrolling is possible; for
            // example index 2 at offset 30 gives 1030, or 1130 when more content follows.
            return if (state.canScrollForward()) {
                (g * 500 + h).toFloat() + 100
            } else {
                (g * 500 + h).toFloat()
            }
        }

        /**
         * Returns (-1, -1) whatever the state holds.
         */
        override fun getFontFamily(): IntPair {
            return IntPair(-1, -1)
        }

        override suspend fun resolveTypeface(i: Int) {
            // Suspends until CalendarDay.scrollToIndex returns for index i.
            CalendarDay.scrollToIndex(state, i)
        }
    }
}
