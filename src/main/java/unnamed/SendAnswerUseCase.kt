package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the answer to an award task for moderation; a refusal emits the server's field errors.
 */
internal class SendAnswerUseCase(
    private val source: ServiceExecutor,
) : FlowUseCase<SendAwardTaskResponse, SendAwardTaskResponseError, SendAwardTaskData>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<SendAwardTaskResponse, SendAwardTaskResponseError>>,
        params: SendAwardTaskData,
    ) {
        when (val result = source.submit(params.answerKey, params.answerContent)) {
            is Result2.Success -> emitValue(collector, result.data)
            is Result2.Failed -> emitData(collector, result.businessError)
        }
    }
}
