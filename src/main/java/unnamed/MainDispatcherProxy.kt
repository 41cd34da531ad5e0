/*
 * Routes every dispatcher call to the ParentScope that is current. Each dispatch, delay and
 * immediate request first runs currentDispatcher(), which uses the value in state and falls back
 * to mainLazy. The updaters in ReaderWriterState are public, so any code holding state can write
 * it. Readers mark themselves with a Throwable and a counter, and leave an IllegalStateException
 * when they find a writer. Delay calls need DelayDispatcher, so they drop to DispatchersDefault
 * when the current dispatcher lacks it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Proxy for the main dispatcher. It delegates to the dispatcher stored in [state] when one is set,
 * and otherwise to the lazily created one from [mainLazy].
 */
internal class MainDispatcherProxy(
    c: CallbackUnregisterAction,
) : MainDispatcher(), DelayDispatcher {

    /**
     * Starts with every field null or zero, so dispatching goes through mainLazy until a value is
     * stored.
     */
    @JvmField
    val state = ReaderWriterState<ParentScope>()

    /**
     * Built from the CallbackUnregisterAction passed to the constructor and read only when state
     * holds no value.
     */
    @JvmField
    val mainLazy = LazyValue<ParentScope>(c)

    /**
     * Does not throw on a conflict. The steps run in order: mark reader, increment readers, check
     * writer, read value, decrement. This keeps the counter above zero while the writer field and
     * the value are read.
     */
    fun currentDispatcher(): ParentScope {
        val state = this.state
        // The Throwable captures this call's stack, and each read replaces the one before, so only
        // the latest reader location is kept.
        ReaderWriterState.readerUpdater.set(state, Throwable("reader location"))
        ReaderWriterState.readersUpdater.incrementAndGet(state)
        val w = ReaderWriterState.writerUpdater.get(state) as Throwable?
        if (w != null) {
            // A writer is active: record the conflict for it instead of failing here
            val e = IllegalStateException(
                "Dispatchers.Main is used concurrently with setting it",
                w
            )
            // Only the most recent overlap is kept, because each such read overwrites
            // exceptionWhenReading with a new exception whose cause is the writer's Throwable.
            ReaderWriterState.exceptionUpdater.set(state, e)
        }
        val value = ReaderWriterState.valueUpdater.get(state)
        ReaderWriterState.readersUpdater.decrementAndGet(state)
        // A null value falls back to mainLazy.value; a non-null value that is not a ParentScope
        // fails the cast with ClassCastException.
        return value as ParentScope? ?: mainLazy.value
    }

    override fun invokeOnTimeout(
        timeMillis: Long,
        block: Runnable,
        context: CoroutineContext
    ): Disposable2 {
        // Timeouts go to DispatchersDefault when the current dispatcher is not a DelayDispatcher;
        // scheduleResumeAfterDelay below follows the same rule.
        return (currentDispatcher() as? DelayDispatcher ?: DispatchersDefault)
            .invokeOnTimeout(timeMillis, block, context)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        return (currentDispatcher() as? DelayDispatcher ?: DispatchersDefault)
            .scheduleResumeAfterDelay(timeMillis, continuation)
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        currentDispatcher().dispatch(context, block)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        currentDispatcher().dispatchYield(context, block)
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return currentDispatcher().isDispatchNeeded(context)
    }

    override fun immediate(): MainDispatcher {
        // Returns this proxy when the current dispatcher is not a MainDispatcher or its
        // immediate() gives null, so a MainDispatcher always comes back.
        return (currentDispatcher() as? MainDispatcher)?.immediate() ?: this
    }

    /**
     * Holds the volatile fields that the updaters below access by name.
     */
    class ReaderWriterState<T> {
        @Volatile
        private var `_value$volatile`: Any? = null

        @Volatile
        private var `writer$volatile`: Any? = null

        @Volatile
        private var `exceptionWhenReading$volatile`: Any? = null

        @Volatile
        private var `readers$volatile`: Int = 0

        @Volatile
        private var `reader$volatile`: Any? = null

        companion object {
            /**
             * Each updater finds its field by the string name, so renaming a field fails class
             * initialization with a RuntimeException. The fields must stay volatile, the reference
             * fields must be of type Object, and readers must stay a plain Int.
             */
            val valueUpdater: AtomicReferenceFieldUpdater<ReaderWriterState<*>, Any> =
                AtomicReferenceFieldUpdater.newUpdater(ReaderWriterState::class.java, Any::class.java, "_value\$volatile")

            val readersUpdater: AtomicIntegerFieldUpdater<ReaderWriterState<*>> =
                AtomicIntegerFieldUpdater.newUpdater(ReaderWriterState::class.java, "readers\$volatile")

            val writerUpdater: AtomicReferenceFieldUpdater<ReaderWriterState<*>, Any> =
                AtomicReferenceFieldUpdater.newUpdater(ReaderWriterState::class.java, Any::class.java, "writer\$volatile")

            val exceptionUpdater: AtomicReferenceFieldUpdater<ReaderWriterState<*>, Any> =
                AtomicReferenceFieldUpdater.newUpdater(ReaderWriterState::class.java, Any::class.java, "exceptionWhenReading\$volatile")

            val readerUpdater: AtomicReferenceFieldUpdater<ReaderWriterState<*>, Any> =
                AtomicReferenceFieldUpdater.newUpdater(ReaderWriterState::class.java, Any::class.java, "reader\$volatile")
        }
    }
}
