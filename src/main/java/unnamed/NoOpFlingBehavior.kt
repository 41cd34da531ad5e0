/*
 * Overscroll effect that adds no behavior: it contributes a bare Modifier, never reports progress,
 * and hands every scroll offset and fling velocity straight to the supplied callback.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

@OptIn(ExperimentalFoundationApi::class)
internal object NoOpFlingBehavior : OverscrollEffect {

    override val effectModifier: Modifier
        get() = Modifier

    override suspend fun applyToFling(
        initialVelocity: Velocity,
        onRemainingVelocity: suspend (Velocity) -> Velocity
    ) {
        // The velocity the callback returns is dropped, because applyToFling returns Unit.
        onRemainingVelocity(initialVelocity)
    }

    override val isInProgress: Boolean
        get() = false

    override fun applyToScroll(
        initialOffset: Offset,
        availableVelocity: NestedScrollSource,
        onRemainingVelocity: (Offset) -> Offset
    ): Offset {
        // Whatever the callback returns becomes this method's result unchanged.
        return onRemainingVelocity(initialOffset)
    }
}
