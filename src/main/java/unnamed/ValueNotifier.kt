package unnamed

import android.content.Context

/**
 * Holds a current value and hands its listeners to the executor when the value changes.
 */
abstract class ValueNotifier<T> {

    @JvmField
    val executorProvider: Any

    @JvmField
    val applicationContext: Any

    // Protects access to currentValue and listeners.
    @JvmField
    val lock: Any

    @JvmField
    val listeners: Any

    // Stores the current value for the notifier.
    @JvmField
    var currentValue: Any? = null

    /**
     * Lock, listeners and current value are stored exactly as passed; nothing is created here.
     */
    constructor(
        executorProvider: Function1<*, *>,
        applicationContext: Function1<*, *>,
        lock: Function1<*, *>,
        currentValue: Function1<*, *>,
        listeners: Function1<*, *>,
    ) {
        this.executorProvider = executorProvider
        this.applicationContext = applicationContext
        this.lock = lock
        this.currentValue = currentValue
        this.listeners = listeners
    }

    constructor(
        applicationContext: Context,
        executorProvider: ExecutorProvider,
    ) {
        this.executorProvider = executorProvider
        // Only the application context is kept, never the passed context itself.
        this.applicationContext = applicationContext.applicationContext
        lock = Any()
        listeners = LinkedHashSet<Any?>()
    }

    abstract fun getValue(): T?

    abstract fun startListening()

    abstract fun stopListening()

    /**
     * Stores the value and, if it changed, schedules the listener notification on the executor.
     */
    open fun setCurrentValue(value: T?) {
        synchronized(lock) {
            // A null current value always counts as a change, so repeatedly setting null notifies
            // every time.
            if (currentValue == null || currentValue != value) {
                currentValue = value
                // Listeners are copied while the lock is held, so the task works on this snapshot
                // even if the set changes later.
                val currentListeners = (listeners as LinkedHashSet<*>).toList()
                (executorProvider as ExecutorProvider).executor().execute(NotifierTask(0, currentListeners, this))
            }
        }
    }
}
