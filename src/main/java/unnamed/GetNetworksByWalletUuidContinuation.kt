/*
 * Resume frame for the suspending factory of GetNetworksByWalletUuidUseCase. savedUseCase and
 * savedInput hold values across a suspension, result receives the resumed value and label records
 * the resume point.
 */
package unnamed

@CoroutineDebugInfo(
    c = "com.belvirel.bundle.domain.useCase.personal.network.GetNetworksByWalletUuidUseCase",
    f = "GetNetworksByWalletUuidUseCase.kt",
    l = [26, 32, 41, 42],
    m = "factory"
)
class GetNetworksByWalletUuidContinuation(
    @JvmField val useCase: GetNetworksByWalletUuidUseCase,
    continuation: ContinuationFrame?
) : ContinuationFrame(continuation) {
    @JvmField
    var savedUseCase: GetNetworksByWalletUuidUseCase? = null

    @JvmField
    var savedInput: FactoryInput? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this frame as resuming before factory is re-entered with null
        // arguments and this frame.
        this.label = this.label or Int.MIN_VALUE
        return useCase.factory(null, null, this)
    }
}
