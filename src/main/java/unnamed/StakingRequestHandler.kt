package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StakingRequestHandler(val repository: RemoteDataRepository):
    PaginatedUseCaseBase<CalculateModel, ApiError, CalculateConvertData>()
{
    /**
     * Both a failure without a business error and a success without data emit ApiError(6). Any
     * other outcome type throws.
     */
    override suspend fun execute(collector: FlowCollector<Any?>, params: CalculateConvertData)
    {
        val result = repository.searchRecords(params.fromCurrency, params.toCurrency, params.fromAmount, params.toAmount)
        if (result is Result2.Failed)
        {
            val errorData = result.businessError
            // A business error is passed through as-is and takes priority over the generic error.
            if (errorData == null)
            {
                this.emitData(collector, ApiError(6))
            }
            else
            {
                this.emitData(collector, errorData)
            }
        }
        else if (result is Result2.Success)
        {
            val data = result.data
            if (data != null)
            {
                this.emitValue(collector, data)
            }
            else
            {
                this.emitData(collector, ApiError(6))
            }
        }
        else
        {
            throw IllegalStateError(0)
        }
    }
}
