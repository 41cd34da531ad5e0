/*
 * Runs the resend-code use case for destination through the view model's savedState within scope
 * and suspends while collecting its states. Only success states act: the current state's input
 * entry keyed by sendArgs, if present, is started and then given the response timeout. Loading,
 * failure and a missing entry do nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ResendCodeCoroutine (
    private val viewModel: ConfirmationViewModel,
    private val destination: String,
    private val sendArgs: RequestKey
) {
    suspend fun run(scope: CoroutineScope) {
        val flow = viewModel.savedState.execute(ResendCodeUseCaseData(destination), scope)
        flow.collect(ResendStateCollector(viewModel, sendArgs))
    }

    class ResendStateCollector(
        private val viewModel: ConfirmationViewModel,
        private val sendArgs: RequestKey
    ) : FlowCollector<Resource.ResourceState<*, *>> {

        override suspend fun emit(value: Resource.ResourceState<*, *>) {
            if (value is Resource.ResourceState.ResourceSuccess) {
                viewModel.state.value.inputs[sendArgs]?.let { data ->
                    data.onStart()

                    // The cast expects a success to carry ResendCodeResponse and throws otherwise;
                    // a null timeout means 60 seconds, and a timeout of 30 gives a 30 second
                    // duration.
                    val seconds = (value.data as ResendCodeResponse).timeout ?: 60
                    val duration = seconds.toDuration(DurationUnit.SECONDS)

                    data.onTick(duration)
                }
            }
        }
    }
}
