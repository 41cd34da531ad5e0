/*
 * Keeps a list of interactions by collecting the source's interaction stream. Three interaction
 * types are added to the list when they arrive, and the other four remove the value they carry.
 * The call suspends while the stream is collected, so it must run in its own coroutine.
 */
package unnamed

class ButtonElevationAnimator(
    private val interactionSource: KD1,
    private val interactions: gD2<H31>
) {

    suspend fun animate() {
        // Interactions of any other type match no branch and leave the list as it is.
        interactionSource.a().collect { interaction ->
            when (interaction) {
                is wX0 -> {
                    interactions.add(interaction)
                }

                is xX0 -> {
                    interactions.remove(interaction.a)
                }

                is mK0 -> {
                    interactions.add(interaction)
                }

                is nK0 -> {
                    interactions.remove(interaction.a)
                }

                is b52.b -> {
                    interactions.add(interaction)
                }

                is b52.c -> {
                    interactions.remove(interaction.a)
                }

                is b52.a -> {
                    interactions.remove(interaction.a)
                }
            }
        }
    }
}
