/*
 * Animates a child's size, position and slide while an Animatable2 transition moves through
 * PreEnter, Visible and PostExit. Each measure call first updates the latched alignment and then
 * takes one of three paths. A look-ahead pass records the child's size in lastSize. A pass where
 * shouldAnimate returns true drives three deferred animations with targets read from the enter and
 * exit transition data. Any other pass lays the child out unchanged. lastSize links the look-ahead
 * and animated passes, and reset clears it.
 */
package unnamed

class TransitionModifierNode(
    var transition: Animatable2<AnimationPhase>,
    var sizeAnimation: Animatable2<AnimationPhase>.DeferredAnimation<IntSize, *>?,
    var offsetAnimation: Animatable2<AnimationPhase>.DeferredAnimation<IntOffset, *>?,
    var slideAnimation: Animatable2<AnimationPhase>.DeferredAnimation<IntOffset, *>?,
    var enterTransition: ScreenState,
    var exitTransition: ParentScreenState,
    var shouldAnimate: Callback<Boolean>,
    var layerFactory: StateInitializer
) : IntrinsicSizeNode() {

    /**
     * Alignment latched at the start of a change and kept until the transition settles; it is null
     * while settled.
     */
    var alignment: Alignment? = null

    /**
     * Holds a sentinel until a look-ahead pass stores the child's packed size.
     */
    var lastSize: Long = androidx.compose.animation.b.a

    init {
        ConstraintUtil.create(0, 0, 15)
    }

    /**
     * Spec for the size animation: the enter's changeSize spec from PreEnter to Visible, the
     * exit's from Visible to PostExit, and sizeSpec otherwise or when that changeSize is missing.
     */
    val enterGraphicsLayer: (Animatable2.Transition<AnimationPhase>) -> StateHolder3 = {
        when {
            it.isTransitionInProgress(AnimationPhase.PreEnter, AnimationPhase.Visible) -> enterTransition.transitionData().changeSize?.animationSpec
            it.isTransitionInProgress(AnimationPhase.Visible, AnimationPhase.PostExit) -> exitTransition.transitionData().changeSize?.animationSpec
            else -> TransitionDefaults.sizeSpec
        } ?: TransitionDefaults.sizeSpec
    }

    /**
     * Same choice for the slide animation, reading slide and falling back to offsetSpec.
     */
    val exitGraphicsLayer: (Animatable2.Transition<AnimationPhase>) -> StateHolder3 = {
        when {
            it.isTransitionInProgress(AnimationPhase.PreEnter, AnimationPhase.Visible) -> enterTransition.transitionData().slide?.animationSpec
            it.isTransitionInProgress(AnimationPhase.Visible, AnimationPhase.PostExit) -> exitTransition.transitionData().slide?.animationSpec
            else -> TransitionDefaults.offsetSpec
        } ?: TransitionDefaults.offsetSpec
    }

    /**
     * Until the next look-ahead pass, the animated path then starts from the content size.
     */
    override fun reset() {
        lastSize = androidx.compose.animation.b.a
    }

    /**
     * On an entering segment the enter's changeSize alignment wins, otherwise the exit's wins;
     * each falls back to the other, so the result is null only when neither side gives one.
     */
    fun resolveAlignment(): Alignment? {
        return if (transition.currentSegment().isTransitionInProgress(AnimationPhase.PreEnter, AnimationPhase.Visible)) {
            enterTransition.transitionData().changeSize?.alignment ?: exitTransition.transitionData().changeSize?.alignment
        } else {
            exitTransition.transitionData().changeSize?.alignment ?: enterTransition.transitionData().changeSize?.alignment
        }
    }

    override fun measure(
        scope: ComposeSizeFactory,
        measurable: Measurable,
        constraints: Long,
    ): MeasuredLayout {
        // Settled means the current state equals the target. Otherwise the alignment is latched
        // once per change, TopStart when neither side gives one.
        if (transition.transitionState.currentState() == transition.targetStateHolder.value) {
            // The transition has settled, so the alignment is resolved again on the next change
            alignment = null
        } else if (alignment == null) {
            alignment = resolveAlignment() ?: Alignment.AlignmentConstants.TopStart
        }
        return when {
            // Look-ahead pass: the size is packed with the width in the high 32 bits, so 200x80
            // unpacks back to 200 and 80, and the child is placed at the origin.
            scope.isLookingAhead -> {
                val placeable = measurable.measure(constraints)

                val animatedSize = SizeUtil.packSize(placeable.width, placeable.height)
                lastSize = animatedSize

                scope.layout(
                    width = (animatedSize shr 32).toInt(),
                    height = (animatedSize and 0xffffffffL).toInt(),
                    alignmentLines = emptyMap(),
                    placementBlock = PlaceAtLambda(placeable),
                )
            }

            // Animated pass: the child keeps its full measured size, while the reported size and
            // the offsets come from the animations.
            shouldAnimate.invoke() -> {
                val layer = layerFactory.init()

                val placeable = measurable.measure(constraints)

                val contentSize = SizeUtil.packSize(placeable.width, placeable.height)

                // Start from the last look-ahead size when one is known
                val initialValue = if (!IntSize.isSame(lastSize, androidx.compose.animation.b.a)) {
                    lastSize
                } else {
                    contentSize
                }

                // Size targets come from initialValue. Visible is initialValue itself, and
                // PreEnter and PostExit apply their changeSize size function to it. The result is
                // clamped to the constraints, and contentSize is used when there is no size
                // animation.
                val animatedSize = ConstraintUtil.constrain(
                    constraints,
                    sizeAnimation?.animate(
                        transitionSpec = enterGraphicsLayer,
                        targetValueByState = { state ->
                            IntSize(
                                when (state) {
                                    AnimationPhase.PreEnter -> enterTransition.transitionData().changeSize?.size?.invoke(
                                        IntSize(initialValue)
                                    )?.packedValue ?: initialValue

                                    AnimationPhase.Visible -> initialValue

                                    AnimationPhase.PostExit -> exitTransition.transitionData().changeSize?.size?.invoke(
                                        IntSize(initialValue)
                                    )?.packedValue ?: initialValue
                                }
                            )
                        }
                    )?.value?.packedValue ?: contentSize,
                )

                // The target is zero except in PostExit when the latched alignment differs from
                // the one resolved now. It is then the difference between aligning to the exit's
                // target size with the new alignment and with the latched one.
                val animatedOffset = offsetAnimation?.animate(
                    transitionSpec = NoneTransitionLambda.INSTANCE,
                    targetValueByState = { state ->
                        var offset = 0L
                        if (alignment != null && resolveAlignment() != null && alignment != resolveAlignment()) {
                            when (state) {
                                AnimationPhase.Visible, AnimationPhase.PreEnter -> Unit

                                AnimationPhase.PostExit -> {
                                    val changeSize = exitTransition.transitionData().changeSize
                                    if (changeSize != null) {
                                        val targetSize = changeSize.size.invoke(IntSize(initialValue)).packedValue
                                        offset = IntOffset.subtract(
                                            resolveAlignment()!!.align(initialValue, targetSize, LayoutDirection.Ltr),
                                            alignment!!.align(initialValue, targetSize, LayoutDirection.Ltr),
                                        )
                                    }
                                }
                            }
                        }
                        IntOffset(offset)
                    }
                )?.value?.packedValue ?: 0L

                // Slide targets: the enter slideOffset in PreEnter, zero in Visible and the exit
                // slideOffset in PostExit; a missing slide counts as zero.
                val slideOffset = slideAnimation?.animate(
                    transitionSpec = exitGraphicsLayer,
                    targetValueByState = { state ->
                        val enterSlide = enterTransition.transitionData().slide?.slideOffset?.invoke(IntSize(initialValue))?.packedValue ?: 0L
                        val exitSlide = exitTransition.transitionData().slide?.slideOffset?.invoke(IntSize(initialValue))?.packedValue ?: 0L
                        IntOffset(
                            when (state) {
                                AnimationPhase.PreEnter -> enterSlide
                                AnimationPhase.Visible -> 0L
                                AnimationPhase.PostExit -> exitSlide
                            }
                        )
                    }
                )?.value?.packedValue ?: 0L

                // The alignment places initialValue within the animated size, and the slide is
                // added on top; without an alignment, only the slide remains.
                val alignmentOffset = IntOffset.add(
                    alignment?.align(initialValue, animatedSize, LayoutDirection.Ltr) ?: 0L,
                    slideOffset,
                )

                // Reports the animated size while placing the full-size child, so the child can be
                // larger or smaller than its reported bounds.
                scope.layout(
                    width = (animatedSize shr 32).toInt(),
                    height = (animatedSize and 0xffffffffL).toInt(),
                    alignmentLines = emptyMap(),
                    placementBlock = PlaceWithOffsetLambda(
                        placeable = placeable,
                        alignmentOffset = alignmentOffset,
                        animatedOffset = animatedOffset,
                        block = layer,
                    ),
                )
            }

            else -> {
                // Outside look-ahead with shouldAnimate false, the child is laid out at its own
                // size and origin.
                val placeable = measurable.measure(constraints)
                scope.layout(
                    width = placeable.width,
                    height = placeable.height,
                    alignmentLines = emptyMap(),
                    placementBlock = PlaceAtOriginLambda(placeable),
                )
            }
        }
    }
}
