/*
 * Picks how an Animatable3 moves to a target value, from the interaction happening now or the one
 * that just ended. bounceSpec and slowSpec share one cubic curve and differ only in duration (150
 * against 120). defaultSpec keeps duration 120 with Ov0.a.
 */
package unnamed

object AnimationSpecs3 {

    @JvmField
    val defaultSpec = PagingConfigHolder<Zs0>(duration = 120, easing = Ov0.a)
    @JvmField
    val bounceSpec = PagingConfigHolder<Zs0>(
        duration = 150,
        easing = Ae0(0.4f, 0f, 0.6f, 1f)
    )
    @JvmField
    val slowSpec = PagingConfigHolder<Zs0>(
        duration = 120,
        easing = Ae0(0.4f, 0f, 0.6f, 1f)
    )

    @JvmStatic
    suspend fun Animatable3<Zs0, *>.animateWithSpec(
        targetValue: Float,
        prevInteraction: InteractionEvent?,
        currentInteraction: InteractionEvent?
    ) {
        // The current interaction decides when present; only without one does the previous one apply.
        val cmp = when (currentInteraction) {
            is b52.b, is zt0, is wX0, is mK0 -> defaultSpec
            // With no current interaction, the one that just ended picks the spec: for example a
            // previous wX0 gives slowSpec with duration 120.
            null -> when (prevInteraction) {
                is b52.b, is zt0 -> bounceSpec
                is wX0 -> slowSpec
                is mK0 -> bounceSpec
                else -> null
            }
            else -> null
        }

        // A null spec jumps straight to the target with no animation. This happens for an unlisted
        // current interaction, or when both interactions are null or unlisted.
        if (cmp != null) this.animateTo(Zs0(targetValue), cmp)
        else snapTo(Zs0(targetValue))
    }
}
