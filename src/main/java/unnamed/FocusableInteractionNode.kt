package unnamed

import androidx.compose.ui.Modifier
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Modifier node that emits interactions to an [InteractionChannel].
 */
class FocusableInteractionNode() : Modifier.Node() {
    var interactionEmitter: InteractionChannel? = null
    var focusState: FocusEventHandle? = null

    /**
     * False, so updating this node does not invalidate it automatically.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    /**
     * Emits on the node's coroutine scope while attached, falling back to a non-suspending emit when
     * the scope's job completes; when detached, the interaction is emitted without suspending.
     */
    fun emitWithFallback(interactionEmitter: InteractionChannel, interaction: InteractionEvent) {
        // coroutineScope may be used only while the node is attached.
        if (isAttached) {
            // Registered before launching, so the interaction is still emitted if the Job ends
            // before the launched emit runs. Without a Job there is no fallback.
            val disposableHandle = coroutineScope.coroutineContext[Job]?.invokeOnCompletion(
                CancelInteractionCallback(interactionEmitter, interaction)
            )
            coroutineScope.launch {
                EmitWithFallbackAction(interactionEmitter, interaction, disposableHandle).invoke()
            }
        } else {
            interactionEmitter.tryEmit(interaction)
        }
    }
}
