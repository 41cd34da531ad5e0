package unnamed

// Holds the suspended state of GetSinglePaymentUseCase.invoke between resumptions.
class GetSinglePaymentContinuation(
    @JvmField val useCase: GetSinglePaymentUseCase,
    completion: SuspendFrame
) : SuspendFrame(completion) {
    @JvmField
    var spilledState: SpilledPaymentState? = null

    @JvmField
    var result: Any? = null

    /**
     * The high bit is set by invokeSuspend; the remaining bits hold the resume point.
     */
    @JvmField
    var label: Int = 0

    /**
     * Stores the resumed value first, because invoke reads result and label back from this frame.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the frame so invoke reuses it instead of creating a new one.
        label = label or Int.MIN_VALUE
        return useCase.invoke(null, this)
    }
}
