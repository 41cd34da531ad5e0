package unnamed

class NotificationLanguagesFactoryContinuation(
    val useCase: GetNotificationLanguagesUseCase,
    completion: Continuation3?
) : Continuation3(completion) {

    var cachedUseCase: GetNotificationLanguagesUseCase? = null
    var collector: ResultCollector<*>? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Keeps the resume value, then re-enters factory with this same continuation rather than a
        // new one.
        this.result = result
        // Flags the call as resumed so factory continues from the saved state.
        state = state or Int.MIN_VALUE
        return useCase.factory(null, this)
    }
}
