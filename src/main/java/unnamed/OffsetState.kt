package unnamed

import kotlin.math.abs

/**
 * State of a draggable component that settles on anchors.
 *
 * @param initialValue The initial value of the state.
 * @param animationSpec The default animation that will be used to animate to a new state.
 * @param confirmValueChange Callback invoked to confirm or veto a pending state change.
 */
class OffsetState<T : Any>(
    initialValue: T,
    val positionalThresholdFn: (Float) -> Float,
    val velocityThreshold: () -> Float,
    val animationSpec: PagingConfigHolder,
    val confirmValueChange: (newValue: T) -> Boolean
) {

    internal val mutex: MutatorMutex = MutatorMutex()

    internal val nestedScrollConnection = AnimatedValuesUpdater(this)

    /**
     * The current value of the state.
     */
    var currentValue: T by mutableStateOf(initialValue)
        private set

    /**
     * The target value the state will settle on after the current drag or animation.
     */
    val targetValue: T by derivedStateOf {
        // While a targeted anchoredDrag runs, its target wins. Otherwise the target is computed
        // from the live offset, with previousOffset passed as the velocity argument.
        dragTarget ?: computeTarget(offsetState.floatValue, previousOffset.floatValue, currentValue)
    }

    /**
     * The value whose anchor is closest to the current offset.
     */
    val closestValue: T by derivedStateOf {
        dragTarget ?: anchors.closestAnchor(offsetState.floatValue) ?: currentValue
    }

    /**
     * The current offset computed from the drag delta and the anchors.
     */
    val offsetState = mutableFloatStateOf(Float.NaN)

    /**
     * Fraction of the way from the anchor of [currentValue] to the anchor of [closestValue].
     */
    val progress: Float by derivedStateOf(structuralEqualityPolicy()) {
        val from = anchors.positionOf(currentValue)
        val to = anchors.positionOf(closestValue)
        val distance = to - from
        // For example, anchors at 0 and 100 with offset 25 give 0.25. The same anchor (distance 0)
        // or an anchor with NaN position gives 1.
        if (distance == 0f || distance.isNaN()) 1f else ((offsetState.floatValue - from) / distance).coerceIn(0f, 1f)
    }

    val previousOffset = mutableFloatStateOf(0f)

    /**
     * Set only inside the mutex of the targeted anchoredDrag, and always cleared in its finally
     * block.
     */
    private var dragTarget: T? by mutableStateOf(null)

    val anchors: DragAnchors<T> by mutableStateOf<DragAnchors<T>>(MapDragAnchors(emptyMap()))

    internal val draggableState = ScrollableDrag(this)

    /**
     * Require the current offset.
     *
     * @throws IllegalStateException If the offset has not been initialized yet
     */
    fun requireOffset(): Float {
        // offsetState starts as NaN and stays so until something writes a real offset.
        check(!offsetState.floatValue.isNaN()) {
            "The offset was read before being initialized. Did you access the offset in a phase " +
                "before layout, like effects or composition?"
        }
        return offsetState.floatValue
    }

    /**
     * Runs [block] while holding the drag mutex and afterwards settles on the closest anchor
     * if the offset rests on it.
     */
    suspend fun anchoredDrag(
        dragPriority: MutatePriority,
        block: suspend (anchors: DragAnchors<T>) -> Unit
    ) {
        try {
            mutex.mutate(dragPriority) {
                block(anchors)
            }
        } finally {
            // Runs even when the block throws or is cancelled. currentValue snaps only if the
            // offset is within 0.5 of the closest anchor and confirmValueChange accepts it.
            val closest = anchors.closestAnchor(offsetState.floatValue)
            if (closest != null &&
                abs(offsetState.floatValue - anchors.positionOf(closest)) <= 0.5f &&
                confirmValueChange(closest)
            ) {
                currentValue = closest
            }
        }
    }

    /**
     * Drags towards [targetValue] if it has an anchor; otherwise sets it as the current value
     * right away.
     */
    suspend fun anchoredDrag(
        targetValue: T,
        dragPriority: MutatePriority,
        block: suspend (anchors: DragAnchors<T>, targetValue: T) -> Unit
    ) {
        // A target without an anchor skips the mutex, the animation and confirmValueChange, and
        // becomes current at once.
        if (anchors.hasAnchorFor(targetValue)) {
            try {
                mutex.mutate(dragPriority) {
                    dragTarget = targetValue
                    block(anchors, targetValue)
                }
            } finally {
                dragTarget = null
                val closest = anchors.closestAnchor(offsetState.floatValue)
                if (closest != null &&
                    abs(offsetState.floatValue - anchors.positionOf(closest)) <= 0.5f &&
                    confirmValueChange(closest)
                ) {
                    currentValue = closest
                }
            }
        } else {
            currentValue = targetValue
        }
    }

    /**
     * Picks the value to settle on from the [offset], the [velocity] and the thresholds.
     */
    fun computeTarget(offset: Float, velocity: Float, currentValue: T): T {
        val currentAnchors = anchors
        val currentAnchorPosition = currentAnchors.positionOf(currentValue)
        val velocityThresholdPx = velocityThreshold()
        // Keeps the current value when the offset already sits on its anchor or that anchor's
        // position is NaN.
        if (currentAnchorPosition == offset || currentAnchorPosition.isNaN()) {
            return currentValue
        }
        return if (currentAnchorPosition < offset) {
            // A fling at or above the velocity threshold moves to the next anchor up, however
            // short the drag.
            if (velocity >= velocityThresholdPx) {
                currentAnchors.closestAnchor(offset, true)
            } else {
                val upper = currentAnchors.closestAnchor(offset, true)
                val distance = abs(currentAnchors.positionOf(upper) - currentAnchorPosition)
                val relativeThreshold = abs(positionalThresholdFn(distance))
                val absoluteThreshold = abs(relativeThreshold + currentAnchorPosition)
                // For example, current anchor 0, upper anchor 100 and a half-distance threshold
                // give 50. Offset 40 stays and 60 moves up.
                if (offset < absoluteThreshold) currentValue else upper
            }
        } else {
            if (velocity <= -velocityThresholdPx) {
                currentAnchors.closestAnchor(offset, false)
            } else {
                val lower = currentAnchors.closestAnchor(offset, false)
                val distance = abs(currentAnchorPosition - currentAnchors.positionOf(lower))
                val relativeThreshold = abs(positionalThresholdFn(distance))
                val absoluteThreshold = abs(currentAnchorPosition - relativeThreshold)
                // Negative offsets are compared by magnitude against the threshold.
                val staysOnCurrent = if (offset < 0f) abs(offset) < absoluteThreshold else offset > absoluteThreshold
                if (staysOnCurrent) currentValue else lower
            }
        }
    }
}
