package unnamed

/**
 * Wraps a [FlingDecay] and moves its fling offset onto the snap positions of [layoutState].
 */
class SnapOffsetCalculator(val layoutState: SliderSnapState, val decayAnimation: FlingDecay) : FlingDecay {
    override val animationState: FloatEvaluatorBase<Float> = decayAnimation.animationState

    /**
     * Calculate the offset needed to fling and end on a snap position.
     */
    override fun adjustToBounds(velocity: Float, minPx: Float, maxPx: Float): Float {
        val flingOffset = decayAnimation.adjustToBounds(velocity, minPx, maxPx)
        var adjustedFling = 0f
        // When the decay gives no movement, the offset settles back. With offset 30 and spacing
        // 100 this gives -30, or 70 when reversed, then a clamp to ±maxPx.
        if (flingOffset == 0f) {
            val offset = layoutState.offset
            if (offset != 0) {
                // Settle back by the current offset, limited to [-maxPx, maxPx].
                val settleOffset = offset * -1f
                adjustedFling = (if (layoutState.isReversed) {
                    settleOffset + layoutState.spacing()
                } else {
                    settleOffset
                }).coerceIn(-maxPx, maxPx)
            }
        } else {
            // Step by whole spacings from the current offset until the fling offset is reached.
            adjustedFling = layoutState.offset * -1f
            // These loops end only when spacing() is positive. For offset 30, spacing 100 and
            // fling 250, the result steps -30, 70, 170, 270.
            while (flingOffset > 0 && adjustedFling < flingOffset)
                adjustedFling += layoutState.spacing()
            while (flingOffset < 0 && adjustedFling > flingOffset)
                adjustedFling -= layoutState.spacing()
        }
        return adjustedFling
    }
}
