package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ChannelLoader(
    val repository: CategoryRepository,
) : SuspendFunction<List<ConfirmResult>, BusinessError, ModifyPayoutTaskUseCaseData>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<List<ConfirmResult>, BusinessError>>, params: ModifyPayoutTaskUseCaseData) {
        // A success with no data, or a failure with no error, becomes BusinessError(null, null),
        // so the collector always gets one emission.
        when (val r = repository.fetch(params.type, params.request)) {
            is Result2.Success -> {
                val channels = r.data ?: return emitData(collector, BusinessError(null, null))

                emitValue(collector, channels)
            }

            is Result2.Failed -> {
                val error = r.businessError ?: BusinessError(null, null)

                emitData(collector, error)
            }
        }
    }
}
