/*
 * Picks how an animated Dp value moves to a new target when an interaction starts or ends. Each
 * kind of interaction maps to one of three timing specs, and any unknown kind makes the value
 * snap.
 */
package unnamed

object TransitionSpecs {
    val fastSpec = PagingConfigHolder<DpValue>(
        durationMillis = 120,
        easing = FastOutSlowInEasing,
        2
    )

    val standardSpec = PagingConfigHolder<DpValue>(
        durationMillis = 120,
        easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f),
        2
    )

    /**
     * Uses the same curve as standardSpec but runs 30 ms longer.
     */
    val slowSpec = PagingConfigHolder<DpValue>(
        durationMillis = 150,
        easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f),
        2
    )

    suspend fun animateTransition(
        animatable: Animatable3<DpValue, *>,
        targetValue: Float,
        prevInteraction: AnimationTarget?,
        newInteraction: AnimationTarget?
    ) {
        // Entering interactions all use the fast spec; leaving ones depend on the previous interaction
        val spec = when {
            // A non-null new interaction wins even when prevInteraction is set. An unlisted type
            // gives null and snaps instead of falling back to the previous interaction.
            newInteraction != null -> {
                when (newInteraction) {
                    is DragInteraction, is EmptyImpl, is PressInteraction, is FocusEventHandle -> fastSpec
                    else -> null
                }
            }

            // Example: releasing a press animates over 120 ms on the standard curve, while ending
            // a drag or a focus takes 150 ms.
            prevInteraction != null -> {
                when (prevInteraction) {
                    is DragInteraction, is EmptyImpl -> slowSpec
                    is PressInteraction -> standardSpec
                    is FocusEventHandle -> slowSpec
                    else -> null
                }
            }

            else -> null
        }
        // A null spec means the value jumps straight to the target with no animation.
        if (spec != null) {
            animatable.animateTo(DpValue(targetValue), spec)
        } else {
            animatable.snapTo(DpValue(targetValue))
        }
    }
}
