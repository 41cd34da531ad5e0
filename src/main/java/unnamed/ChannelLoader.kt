package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ChannelLoader(
    val repository: CategoryRepository,
) : SuspendFunction<List<ConfirmResult>, String, ModifyPayoutTaskUseCaseData>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<List<ConfirmResult>, String>>, params: ModifyPayoutTaskUseCaseData) {
        // A success with no data, or a failure with no error, becomes a failure without a message,
        // so the collector always gets one emission.
        when (val r = repository.fetch(params.type, params.modifyPayoutTaskRequest)) {
            is Result2.Success -> {
                val channels = r.data ?: return emitData(collector, null)

                emitValue(collector, channels)
            }

            is Result2.Failed -> {
                val error = r.businessError

                emitData(collector, error)
            }
        }
    }
}
