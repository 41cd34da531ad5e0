/*
 * Continuation for SpotRepositoryImpl.getV2TickerInitialData that keeps the resumed result, a
 * state label and saved locals, and re-enters that method with itself.
 */
package unnamed

class SpotRepositoryImplV2TickerContinuation(
    val repository: SpotRepositoryImpl,
    completion: InterceptedContinuation,
) : InterceptedContinuation(completion) {

    var `this$0`: SpotRepositoryImpl? = null

    var uiState: ValueWithStatus? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this as a resume, so the method reuses this object instead of
        // making a new one.
        label = label or Int.MIN_VALUE
        return repository.getV2TickerInitialData(this)
    }
}
