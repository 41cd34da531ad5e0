package unnamed

// Continuation of the suspending factory call; the sign bit of label marks a resumed call.
class GetAvailableCountriesFactoryContinuation(
    val outerUseCase: GetAvailableCountriesUseCase
    , continuation: n50?
) : n50(continuation) {
    var useCase: GetAvailableCountriesUseCase? = null
    var callback: BI0? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells factory this is a resume; the lower label bits keep the suspension
        // point.
        this.label = this.label or Integer.MIN_VALUE
        return outerUseCase.factory(null, this)
    }
}
