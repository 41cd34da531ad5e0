package unnamed

/**
 * Animates Snackbar opacity to 1 when [visible] and to 0 otherwise, then calls [onVisibleChanged].
 */
suspend fun animateSnackbarOpacity(
    animatable: Animatable3<Float, AnimationVector1D>,
    visible: Boolean,
    animationSpec: AnimationSpec<Float>,
    onVisibleChanged: Callback<Unit>,
) {
    val targetValue = if (visible) 1f else 0f
    // If this call throws, onVisibleChanged is never invoked.
    animatable.animateTo(targetValue, animationSpec)
    // Notify once the animation is done.
    onVisibleChanged.invoke()
}
