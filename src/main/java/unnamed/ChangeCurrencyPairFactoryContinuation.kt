/*
 * Holds the suspended state of factory in ChangeCurrencyPairSpotSocketUseCase: four saved locals,
 * the last result and a label marking the resume point. invokeSuspend stores the result and
 * re-enters factory with this object.
 */
package unnamed

@DebugMetadata(
    f = "ChangeCurrencyPairSpotSocketUseCase.kt",
    l = [19, 20, 21, 23],
    m = "factory",
    c = "com.belvirel.bundle.domain.useCase.spot.ChangeCurrencyPairSpotSocketUseCase"
)
class ChangeCurrencyPairFactoryContinuation(
    @JvmField val `this$0`: ChangeCurrencyPairSpotSocketUseCase,
    completion: InterceptedContinuation
) : InterceptedContinuation(completion) {
    @JvmField var `L$0`: ChangeCurrencyPairSpotSocketUseCase? = null
    @JvmField var `L$1`: SpotSocketClient? = null
    @JvmField var `L$2`: ChangeCurrencyPairParams? = null
    @JvmField var `L$3`: CurrencyPair? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit while keeping the lower bits, so factory can tell a resumption from a
        // fresh call.
        this.label = this.label or Int.MIN_VALUE
        return `this$0`.factory(null, null, this)
    }
}
