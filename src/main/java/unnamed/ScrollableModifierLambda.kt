/*
 * Builds a scrollable modifier for a ScrollState inside composition by hand, keeping three
 * remembered slots in a fixed order. The first is a delta handler rebuilt when state changes, the
 * second a ScrollableState made once around the latest handler, and the third a ScrollGate joining
 * that ScrollableState with state. The resulting modifier follows state's orientation and is
 * turned off when there is nothing to scroll.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

class ScrollableModifierLambda(
    val state: ScrollState,
    val enabled: Boolean,
    val interactionSource: MutableInteractionSource?,
) : Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // The group key must stay the same across recompositions so that the remembered slots line
        // up.
        composer.startReplaceGroup(805428266)
        val rtl = composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl
        // reverse is false only for a horizontal state in a right-to-left layout; a vertical state
        // is always reversed.
        val reverse = state.orientation.value == Orientation.Vertical || !rtl

        val stateChanged = composer.changed(state)
        var onDelta = composer.rememberedValue()
        if (stateChanged || onDelta == Composer.Empty) {
            onDelta = ScrollStateLambda(state, 2)
            composer.updateRememberedValue(onDelta)
        }
        // The handler is read through updated state so the ScrollableState, created only once,
        // still calls the newest handler.
        val currentOnDelta = rememberUpdatedState(onDelta as Function1<*, *>)

        var scrollableState = composer.rememberedValue()
        if (scrollableState == Composer.Empty) {
            val created = ScrollableState(UpdatedStateLambda(currentOnDelta, 1))
            composer.updateRememberedValue(created)
            scrollableState = created
        }
        scrollableState as ScrollableState

        val gateChanged = composer.changed(scrollableState) or composer.changed(state)
        var overScrollController = composer.rememberedValue()
        if (gateChanged || overScrollController == Composer.Empty) {
            overScrollController = ScrollGate(scrollableState, state)
            composer.updateRememberedValue(overScrollController)
        }

        // A maxOffset of 0 means there is no scroll range, so scrolling stays off even when
        // enabled is true.
        val result = Modifier.scrollable(
            state = overScrollController as ScrollGate,
            orientation = state.orientation.value,
            overscrollEffect = null,
            enabled = enabled && state.maxOffset.floatValue != 0.0f,
            reverseDirection = reverse,
            flingBehavior = null,
            interactionSource = interactionSource,
            bringIntoViewSpec = null
        )
        composer.endReplaceGroup()
        return result
    }
}
