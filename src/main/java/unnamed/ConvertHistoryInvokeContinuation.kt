/*
 * Carries the resume state of GetConvertHistoryPaginatedUseCase.invoke. The result and label live
 * on this object, and invokeSuspend re-enters invoke with a null argument and itself.
 */
package unnamed

// Continuation state of GetConvertHistoryPaginatedUseCase.invoke
@gk0(c = "com.example.bundle.domain.useCase.pagination.GetConvertHistoryPaginatedUseCase", f = "ConvertHistoryPaginator.kt", l = [17], m = "invoke")
public class ConvertHistoryInvokeContinuation(
    @JvmField public val useCase: GetConvertHistoryPaginatedUseCase,
    completion: n50
) : n50(completion) {
    @JvmField public var result: Any? = null
    @JvmField public var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit is set while the low bits of label are kept.
        label = label or Int.MIN_VALUE
        return useCase.invoke(null, this)
    }
}
