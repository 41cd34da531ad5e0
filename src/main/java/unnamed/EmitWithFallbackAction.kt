package unnamed

import androidx.compose.foundation.interaction.Interaction as InteractionEvent
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionChannel
import kotlinx.coroutines.DisposableHandle

/**
 * Action that emits an [InteractionEvent] to the [InteractionChannel] and then
 * disposes the [DisposableHandle].
 * @param interactionSource The [InteractionChannel] to emit the [InteractionEvent] to.
 * @param interaction The [InteractionEvent] to emit.
 * @param disposable The [DisposableHandle] to dispose.
 *
 * @constructor Creates a new [EmitWithFallbackAction].
 */
class EmitWithFallbackAction(
    val interactionSource: InteractionChannel,
    val interaction: InteractionEvent,
    val disposable: DisposableHandle?
) {
    suspend fun invoke() {
        interactionSource.emit(interaction)
        // Reached only once emit has finished, so the completion fallback cannot emit a second
        // time; if emit is cancelled, the handle stays registered and the fallback emits instead.
        disposable?.dispose()
    }
}
