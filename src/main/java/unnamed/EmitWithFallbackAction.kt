package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.DisposableHandle

/**
 * Action that emits an [Interaction] to the [MutableInteractionSource] and then
 * disposes the [DisposableHandle].
 * @param interactionSource The [MutableInteractionSource] to emit the [Interaction] to.
 * @param interaction The [Interaction] to emit.
 * @param disposable The [DisposableHandle] to dispose.
 *
 * @constructor Creates a new [EmitWithFallbackAction].
 */
class EmitWithFallbackAction(
    val interactionSource: MutableInteractionSource,
    val interaction: Interaction,
    val disposable: DisposableHandle?
) {
    suspend fun invoke() {
        interactionSource.emit(interaction)
        // Reached only once emit has finished, so the completion fallback cannot emit a second
        // time; if emit is cancelled, the handle stays registered and the fallback emits instead.
        disposable?.dispose()
    }
}
