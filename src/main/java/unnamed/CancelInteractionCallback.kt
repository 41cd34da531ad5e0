package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * A completion callback that emits the interaction without suspending.
 * @param interactionSource The source of the interaction.
 * @param interaction The current interaction.
 * @constructor Creates a new [CancelInteractionCallback].
 */
class CancelInteractionCallback(
    val interactionSource: MutableInteractionSource,
    val interaction: Interaction
) : (Throwable?) -> Unit {
    /**
     * Runs as a Job completion handler, so it cannot suspend; cause is ignored and it emits
     * however the Job ended.
     */
    override fun invoke(cause: Throwable?) {
        interactionSource.tryEmit(interaction)
    }
}
