package unnamed

/**
 * Moves [animatable] to [elevation]. A disabled element snaps to it; an enabled one animates
 * from the interaction matching the current value in [elevations] towards [interaction].
 */
suspend fun animateButtonElevation(
    animatable: Animatable3<Dp, AnimationVector1D>,
    elevation: Dp,
    enabled: Boolean,
    elevations: ButtonElevations,
    interaction: Interaction
) {
    // If the value is already at the target, this returns without animating, even when the
    // interaction changed.
    if (animatable.value == elevation) return
    if (!enabled) {
        animatable.snapTo(elevation)
    } else {
        // The previous interaction is inferred from the current value. Pressed is checked first,
        // so equal elevations resolve to pressed.
        val lastInteraction = when (animatable.value) {
            elevations.pressed -> DragInteraction.Start(0L)
            elevations.hovered -> HoverInteraction()
            elevations.focused -> FocusInteraction()
            else -> null
        }
        animateTransition(animatable, elevation, lastInteraction, interaction)
    }
}
