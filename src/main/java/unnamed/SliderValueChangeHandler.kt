/*
 * Each new slider value launches a coroutine running UpdateValueBlock on the state with that
 * value. When the job finishes, a completion callback gets the state and onComplete.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/* synthetic */ class SliderValueChangeHandler(
    private val scope: CoroutineScope,
    private val onComplete: () -> Unit,
    private val state: ValueState
) : Function1<Float, Unit> {
    /**
     * Each call starts a separate coroutine.
     */
    override fun invoke(value: Float) {
        scope.launch(
            block = UpdateValueBlock(state, value, null)
        ).invokeOnCompletion(CompletionLambda(1, state, onComplete))
    }
}
