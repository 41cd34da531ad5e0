/*
 * Lets a layout policy get all four intrinsic sizes from its single measure method. Each default
 * intrinsic method wraps every child in an IntrinsicSizeWrapper tagged with the min-or-max and
 * width-or-height being asked for. It bounds only the cross axis in Constraints, runs measure
 * through a DelegatingDensity built from the scope and its layoutDirection, and returns one
 * dimension of the result. Implementers supply only measure, and overriding an intrinsic method
 * bypasses this path.
 */
package unnamed

// Intrinsic sizes are computed by running [measure] on wrapped measurables.
interface IntrinsicMeasurePolicy {
        /**
         * The only abstract member, and it must also accept the wrapped measurables passed in by
         * the four methods below, not just real children.
         */
        fun measure(
            scope: MeasureScope,
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult

        /**
         * Only maxHeight is taken from the given height, so the result's width is the answer; for
         * example, height 200 yields Constraints(maxHeight = 200).
         */
        fun maxIntrinsicWidth(
            scope: IntrinsicMeasureScope,
            measurables: List<IntrinsicMeasurable>,
            height: Int
        ): Int = with(scope) {
            measure(
                DelegatingDensity(scope, layoutDirection),
                measurables.map {
                    IntrinsicSizeWrapper(
                        it,
                        IntrinsicMinMax.Max,
                        IntrinsicWidthHeight.Width,
                        0
                    )
                },
                Constraints(maxHeight = height)
            ).width
        }

        fun minIntrinsicWidth(
            scope: IntrinsicMeasureScope,
            measurables: List<IntrinsicMeasurable>,
            height: Int
        ): Int = with(scope) {
            measure(
                DelegatingDensity(scope, layoutDirection),
                measurables.map {
                    IntrinsicSizeWrapper(
                        it,
                        IntrinsicMinMax.Min,
                        IntrinsicWidthHeight.Width,
                        0
                    )
                },
                Constraints(maxHeight = height)
            ).width
        }

        /**
         * The height variants mirror the width ones: they bound maxWidth with the given width and
         * return the measured height instead.
         */
        fun maxIntrinsicHeight(
            scope: IntrinsicMeasureScope,
            measurables: List<IntrinsicMeasurable>,
            width: Int
        ): Int = with(scope) {
            measure(
                DelegatingDensity(scope, layoutDirection),
                measurables.map {
                    IntrinsicSizeWrapper(
                        it,
                        IntrinsicMinMax.Max,
                        IntrinsicWidthHeight.Height,
                        0
                    )
                },
                Constraints(maxWidth = width)
            ).height
        }

        fun minIntrinsicHeight(
            scope: IntrinsicMeasureScope,
            measurables: List<IntrinsicMeasurable>,
            width: Int
        ): Int = with(scope) {
            measure(
                DelegatingDensity(scope, layoutDirection),
                measurables.map {
                    IntrinsicSizeWrapper(
                        it,
                        IntrinsicMinMax.Min,
                        IntrinsicWidthHeight.Height,
                        0
                    )
                },
                Constraints(maxWidth = width)
            ).height
        }
    }
