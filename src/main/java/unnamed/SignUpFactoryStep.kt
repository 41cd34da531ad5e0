/*
 * A suspending error handler that ignores the Throwable and has the use case emit a failure, with
 * null, to the given collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SignUpFactoryStep(
    private val useCase: signUpModel,
    private val collector: FlowCollector<Resource.ResourceState<ConfirmResult, String>>,
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        useCase.emitFailure(collector, null)
    }
}
