package unnamed

/**
 * Positions an element of a given size within an available space.
 */
interface Alignment {
    /**
     * Returns the offset of the aligned element of [size] within the given [space].
     */
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long

    /**
     * Aligns elements horizontally, taking the [LayoutDirection] into account.
     */
    interface Horizontal {
        /**
         * Start and end swap sides depending on layoutDirection.
         */
        fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
    }

    /**
     * Aligns elements vertically.
     */
    interface Vertical {
        /**
         * Vertical alignment takes no layout direction, because only the horizontal axis flips
         * between left-to-right and right-to-left.
         */
        fun align(size: Int, space: Int): Int
    }

    /**
     * The first bias is horizontal and the second vertical: -1 is start or top, 0 is center, 1 is
     * end or bottom. TopEnd is (1, -1) and BottomStart is (-1, 1).
     */
    object AlignmentConstants {
        /**
         * Top-start alignment.
         */
        @JvmField
        val TopStart: BiasAlignment = BiasAlignment(-1f, -1f)
        /**
         * Top-center alignment.
         */
        @JvmField
        val TopCenter: BiasAlignment = BiasAlignment(0f, -1f)
        /**
         * Top-end alignment.
         */
        @JvmField
        val TopEnd: BiasAlignment = BiasAlignment(1f, -1f)
        /**
         * Center-start alignment.
         */
        @JvmField
        val CenterStart: BiasAlignment = BiasAlignment(-1f, 0f)
        /**
         * Center alignment.
         */
        @JvmField
        val Center: BiasAlignment = BiasAlignment(0f, 0f)
        /**
         * Center-end alignment.
         */
        @JvmField
        val CenterEnd: BiasAlignment = BiasAlignment(1f, 0f)
        /**
         * Bottom-start alignment.
         */
        @JvmField
        val BottomStart: BiasAlignment = BiasAlignment(-1f, 1f)
        /**
         * Bottom-center alignment.
         */
        @JvmField
        val BottomCenter: BiasAlignment = BiasAlignment(0f, 1f)
        /**
         * Bottom-end alignment.
         */
        @JvmField
        val BottomEnd: BiasAlignment = BiasAlignment(1f, 1f)

        /**
         * A vertical top alignment.
         */
        @JvmField
        val TopVertical: BiasAlignment.Vertical = BiasAlignment.Vertical(-1f)

        /**
         * A vertical center alignment.
         */
        @JvmField
        val CenterVertical: BiasAlignment.Vertical = BiasAlignment.Vertical(0f)

        /**
         * A vertical bottom alignment.
         */
        @JvmField
        val BottomVertical: BiasAlignment.Vertical = BiasAlignment.Vertical(1f)

        /**
         * A horizontal start alignment.
         */
        @JvmField
        val StartHorizontal: BiasAlignment.Horizontal = BiasAlignment.Horizontal(-1f)

        /**
         * A horizontal center alignment.
         */
        @JvmField
        val CenterHorizontal: BiasAlignment.Horizontal = BiasAlignment.Horizontal(0f)

        /**
         * A horizontal end alignment.
         */
        @JvmField
        val EndHorizontal: BiasAlignment.Horizontal = BiasAlignment.Horizontal(1f)
    }
}
