/*
 * Collects the interaction flow with a collector that tracks open focus handles in a list. After
 * each interaction it writes whether any handles remain into the state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

// Keeps a boolean state in sync with whether any focus interaction is still active
class FocusedStateCollector(
    val interactionSource: StateProvider,
    val isFocusedState: MutableState<Boolean>
) {
    suspend fun invokeSuspend() {
        // A fresh list is made for each collection, so handles from an earlier collection are
        // never counted.
        val focusHandles = ArrayList<FocusEventHandle>()
        val emitter = InteractionListEmitter(focusHandles, isFocusedState)
        interactionSource.interactions.collect(emitter)
    }

    class InteractionListEmitter(
        val focusHandles: MutableList<FocusEventHandle>,
        val isFocusedState: MutableState<Boolean>
    ) : FlowCollector<AnimationTarget> {
        override suspend fun emit(interaction: AnimationTarget) {
            when (interaction) {
                is FocusEventHandle -> {
                    focusHandles.add(interaction)
                }
                is DetachedFocusHandle -> {
                    focusHandles.remove(interaction.focus)
                }
            }
            // Runs for every interaction, even unrelated ones. Example: two focus handles followed
            // by a detach of the first leave one handle, so the state stays true. Detaching an
            // unknown handle changes nothing.
            isFocusedState.setValue(focusHandles.isNotEmpty())
        }
    }
}
