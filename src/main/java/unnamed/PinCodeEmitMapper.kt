/*
 * Maps each incoming PinInput to the Boolean that the repository's requestCode returns for its
 * code and emits the results downstream in order.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PinCodeEmitMapper(
    private val collector: FlowCollector<Boolean>,
    private val useCase: PinCodeEnterViewModel
) : FlowCollector<PinInput> {
    override suspend fun emit(value: PinInput) {
        val uResult = useCase.pinUseCase.repository.requestCode(
            code = value.code
        )

        collector.emit(uResult)
    }
}
