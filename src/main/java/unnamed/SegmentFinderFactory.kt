/*
 * Adapts an IntMapper to Android's text SegmentFinder, so boundary queries are answered by the
 * mapper's four methods.
 */
package unnamed

import android.text.SegmentFinder

object SegmentFinderFactory {

    fun createSegmentFinder(mapper: IntMapper): SegmentFinder {
        return SegmentFinderImpl(mapper)
    }

    /**
     * SegmentFinder that forwards every boundary lookup to [mapper].
     */
    class SegmentFinderImpl(
        private val mapper: IntMapper
    ) : SegmentFinder() {
        /**
         * Results pass through unchanged, so the mapper itself must return SegmentFinder.DONE when
         * no boundary exists in that direction.
         */
        override fun nextEndBoundary(offset: Int): Int = mapper.mapTarget(offset)

        override fun nextStartBoundary(offset: Int): Int = mapper.mapOffset(offset)

        override fun previousEndBoundary(offset: Int): Int = mapper.mapIndex(offset)

        override fun previousStartBoundary(offset: Int): Int = mapper.mapSize(offset)
    }
}
