/*
 * Composable lambda body that keeps a registry across recompositions, refills it from content,
 * then renders it with state.
 */
package unnamed

import androidx.compose.runtime.Composer

class ScreenContentLambda5(
    val content: KB1,
    val state: K40
) : Function3<WeightScope, Composer, Int, Unit> {

    override fun invoke(
        scrollable: WeightScope,
        motionEventSpy: Composer,
        graphicsLayer: Int,
    ) {
        // Skips the whole body only when the flag check passes and the composer reports that it
        // can skip.
        if (graphicsLayer and 0x11 == 16 && motionEventSpy.skipping) {
            motionEventSpy.skipToGroupEnd()
        } else {
            // Remembered registry, created on first composition
            var remembered = motionEventSpy.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = ComposableRegistry()
                motionEventSpy.updateRememberedValue(remembered)
            }
            val registry = remembered as ComposableRegistry

            // Listeners are cleared on each run, so content registers a fresh set instead of
            // adding to the previous one.
            registry.listeners.clear()

            content(
                registry
            )

            registry.renderContent(
                state,
                motionEventSpy,
                0
            )
        }
    }
}
