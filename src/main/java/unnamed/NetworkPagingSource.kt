package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class NetworkPagingSource(
    @JvmField val repository: RemoteDataRepository,
) : PageFetcherContract<HistoryQuery, HistoryCursor> {

    override fun load(query: HistoryQuery, completion: ContinuationFrame): Any? {
        val continuation: ConvertHistoryInvokeContinuation
        // A frame of this type with the sign bit set is being resumed, and subtracting the bit
        // restores its real label. Any other completion gets a new frame.
        if (completion is ConvertHistoryInvokeContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            continuation = completion
            continuation.label -= Int.MIN_VALUE
        } else {
            continuation = ConvertHistoryInvokeContinuation(this, completion)
        }

        var result = continuation.result
        when (continuation.label) {
            0 -> {
                ResultFailures.throwOnFailure(result)
                // label becomes 1 before the fetch, so a suspended fetchPage resumes in branch 1
                // and then goes to handleResult.
                continuation.label = 1
                result = repository.fetchPage(query, continuation)
                if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> ResultFailures.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return handleResult(result)
    }

    private fun handleResult(result: Any?): Any {
        // Both Failed and a Success with null data become Error(null). A result that is not a
        // Result2 throws ClassCastException.
        return when (val safeRequest = result as Result2<*, *>) {
            is Result2.Failed ->
                PagingResult.Error(null)
            is Result2.Success ->
                (safeRequest.data as PageResponse?)?.let {
                    PagingResult.Page(
                        it.items,
                        PaginateModel(null, it.cursor, null, 55),
                    )
                } ?: PagingResult.Error(null)
        }
    }
}
