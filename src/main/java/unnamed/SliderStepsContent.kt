/*
 * Renders a step selector from the slider state in stateHolder, using its list of scales and its
 * selected scale, or step 0 when none is set. The click callback is an IndexedCallback over the
 * view model. It is remembered in the composer and rebuilt only when the view model changes or
 * nothing was remembered yet.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class SliderStepsContent(
    @JvmField val state: DepthOfMarketViewModel,
    @JvmField val stateHolder: MutableState
) : ContentRenderer3 {
    override fun render(changed: Int, composer: Composer) {
        val restartComposer = composer.p(-377760144)
        val dirty = if ((changed and 6) == 0) {
            (if (restartComposer.K(this)) 4 else 2) or changed
        } else {
            changed
        }
        // When the change bits show nothing changed and the composer allows skipping, the whole
        // body is skipped.
        if ((dirty and 3) == 2 && restartComposer.t()) {
            restartComposer.y()
        } else {
            val holder = stateHolder
            val steps = (holder.value as State).scales
            val scale = (holder.value as State).scale
            val currentStep = scale ?: 0
            restartComposer.L(434678870)
            val viewModel = state
            val stateChanged = restartComposer.K(viewModel)
            var onStepClick = restartComposer.f()
            if (stateChanged || onStepClick === Composer.a.a) {
                onStepClick = IndexedCallback(viewModel, 3)
                restartComposer.E(onStepClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onSliderChange = onStepClick as (Int) -> Unit
            restartComposer.V(false)
            SliderStepsUi.StepSelector(steps, currentStep, onSliderChange, restartComposer, 0)
        }
        val scope = restartComposer.X()
        if (scope != null) {
            // Registers a block so the composer can rerun this render later with the same changed
            // flags.
            scope.restartBlock = RestartInvoker(changed, 0, this)
        }
    }
}
