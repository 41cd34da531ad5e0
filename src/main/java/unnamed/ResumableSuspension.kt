package unnamed

/**
 * Continuation that stores the value and continuation passed to [map] and suspends;
 * [resumeWith] clears the stored continuation and keeps the result.
 */
class ResumableSuspension<T, R> : Continuation2<R>, EventMapper<T, R>() {

    /**
     * Empty context, so no dispatcher or job applies when resuming.
     */
    override val context: CoroutineContext2
        get() = EmptyCoroutineContext2.INSTANCE

    var origin: ReadDeepRecursiveLambda? = null
    var value: Unit? = null
    var completion: Continuation2<Any?>? = null
    var result: Any? = null

    /**
     * Keeps value and continuation, then always signals suspension. The caller continues only when
     * the stored continuation is resumed.
     */
    override fun map(value: Unit, continuation: ReadObjectContinuation): CoroutineSingletons2 {
        completion = continuation
        this.value = value

        return CoroutineSingletons2.COROUTINE_SUSPENDED
    }

    override fun resumeWith(result: Any?) {
        // Clearing first leaves no stored continuation after resumption; only the result remains.
        this.completion = null
        this.result = result
    }
}
