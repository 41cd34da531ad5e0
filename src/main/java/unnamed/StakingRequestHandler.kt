package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StakingRequestHandler(val repository: RemoteDataRepository):
    PaginatedUseCaseBase<CalculateModel, Any, CalculateConvertData>()
{
    /**
     * Both a failure without a business error and a success without data emit a failure without
     * an error (a generic one). Any other outcome type throws.
     */
    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<CalculateModel, Any>>, params: CalculateConvertData)
    {
        val result = repository.searchRecords(params.fromCurrency, params.toCurrency, params.fromAmount, params.toAmount)
        if (result is Result2.Failed)
        {
            val errorData = result.businessError
            // A business error is passed through as-is and takes priority over the generic error.
            if (errorData == null)
            {
                emitData(collector, null)
            }
            else
            {
                emitData(collector, errorData)
            }
        }
        else if (result is Result2.Success)
        {
            val data = result.data
            if (data != null)
            {
                emitValue(collector, data)
            }
            else
            {
                emitData(collector, null)
            }
        }
        else
        {
            throw IllegalStateError(0)
        }
    }
}
