/*
 * A two-argument suspend block that emits one UserPrefs value to the captured collector. invoke
 * makes a fresh copy with the value stored in input and runs it from state 0. invokeSuspend then
 * finishes either directly or, after a suspension, at state 1.
 */
package unnamed

@SuspendDebugInfo(
    c = "com.example.bundle.domain.useCase.GetUserPreferencesUseCase\$factory\$2",
    f = "GetUserPreferencesUseCase.kt",
    l = [17],
    m = "invokeSuspend"
)
class UserPreferencesEmitter(
    val useCase: GetUserPreferencesUseCase,
    val collector: ValueCollector<in UseCaseResult.Data<UserPrefs, Unit>>,
    completion: ContinuationHandle<in UserPreferencesEmitter>?
) : SuspendBlock(2, completion as ContinuationHandle<Any?>?), Function2<UserPrefs, ContinuationHandle<Unit>, Any?> {
    var label = 0
    var input: Any? = null

    override fun create(value: Any?, completion: ContinuationHandle<*>): ContinuationHandle<Unit> {
        return UserPreferencesEmitter(useCase, collector, completion as ContinuationHandle<in UserPreferencesEmitter>)
            .also { it.input = value } as ContinuationHandle<Unit>
    }

    override fun invoke(p1: UserPrefs, p2: ContinuationHandle<Unit>): Any? {
        return (create(p1, p2) as UserPreferencesEmitter).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                unwrapAndThrow(result)
                val prefs = input as UserPrefs
                // label is set before emitting, so a later resume goes to state 1 instead of
                // emitting the value a second time.
                label = 1
                // COROUTINE_SUSPENDED is passed up unchanged. Any other outcome falls through to
                // return Unit.
                if (collector.emitValue(prefs, this) == suspended) return suspended
            }

            1 -> unwrapAndThrow(result)
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
