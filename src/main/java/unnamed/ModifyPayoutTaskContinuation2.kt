/*
 * Stores saved locals and the resume label for ModifyPayoutTaskUseCase.factory across a
 * suspension, and re-enters factory when resumed.
 */
package unnamed

/**
 * Suspension state of [ModifyPayoutTaskUseCase.factory].
 */
class ModifyPayoutTaskContinuation2(
    @JvmField val useCase: ModifyPayoutTaskUseCase,
    completion: ContinuationBase,
) : ContinuationBase(completion) {
    @JvmField var savedUseCase: ModifyPayoutTaskUseCase? = null
    @JvmField var savedTask: PayoutTaskData? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the call as a resumption
        label = label or Int.MIN_VALUE
        // Both arguments are null; this continuation carries the stored state.
        return useCase.factory(null, null, this)
    }
}
