/*
 * Re-sends a verification code and reports the outcome to the collector as a resource state.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResendCodeUseCase(private val repository: RemoteSource) : SuspendFunction<Unit, String, ChangeLangUseCaseData>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<Unit, String>>, input: ChangeLangUseCaseData) {
        // The languageCode field carries the verification UUID here.
        val verificationUuid = input.languageCode
        // On failure the message is null when businessError is not an ErrorBody; on success only
        // Unit is emitted and the loaded data is dropped.
        return when (val result = repository.loadItem(verificationUuid) as Result2<*, *>) {
            is Result2.Failed<*> -> emitData(collector, (result.businessError as? ErrorBody)?.message)
            is Result2.Success<*> -> emitValue(collector, Unit)
        }
    }
}
