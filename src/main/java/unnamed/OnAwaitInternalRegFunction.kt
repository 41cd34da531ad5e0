package unnamed

/**
 * Callable that registers an await on an AwaitableJob inside a select. If the job is already
 * complete, its result goes to the select at once; otherwise a completion handler is attached so
 * the select is notified later.
 */
internal class OnAwaitInternalRegFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, owner, name, signature, flags), TriFunction<Any?, Any?, Any?, Unit> {
    override fun invoke(receiver: Any?, selectInstance: Any?, param: Any?) {
        val job = receiver as AwaitableJob
        val select = selectInstance as Subscribable<Any?>
        var state = AwaitableJob.stateUpdater.get(job)
        while (true) {
            if (state !is IncompleteState) {
                // A ThrowableHolder is passed as it is; any other final state is unboxed first.
                select.dispatch(if (state is ThrowableHolder) state else unboxState(state))
                break
            }
            // a negative result means the state changed meanwhile: read it again
            if (job.tryStart(state) < 0) {
                state = AwaitableJob.stateUpdater.get(job)
            } else {
                // The handle for the completion handler is added to the select as an observer.
                select.addObserver(registerCompletionHandler(job, job.AwaitCompletionHandler(select)))
                return
            }
        }
        return
    }

    companion object {
        /**
         * Shared instance with arity 3: receiver, select instance and parameter.
         */
        @JvmField val ON_AWAIT_INTERNAL_REG = OnAwaitInternalRegFunction(
            3,
            AwaitableJob::class.java,
            "onAwaitInternalRegFunc",
            "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )
    }
}
