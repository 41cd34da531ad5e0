/*
 * On resume, stores the incoming result, sets the sign bit of state, and calls the use case's
 * factory again with this continuation as its second argument.
 */
package unnamed

class FetchTimeZoneFactoryContinuation(
    val useCase : FetchTimeZoneUseCase,
    completion : SuspendContinuation?,
) : SuspendContinuation(completion) {

    var useCaseRef : FetchTimeZoneUseCase? = null

    var scope : UseCase? = null

    var result : Any? = null

    var state : Int = 0

    public override fun invokeSuspend(result : Any?) : Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return useCase.factory(null, this)
    }
}
