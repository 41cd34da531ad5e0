package unnamed

/** The coroutine continuation, under the name the app's continuation classes use. */
typealias l50<T> = kotlin.coroutines.Continuation<T>
