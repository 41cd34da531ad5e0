package unnamed

import timber.log.Timber

/**
 * The app's log. Every call goes to Timber, which hands it to the planted trees. A tag set with
 * [tag] applies to the next call only, as with Timber.tag. The properties below stand for
 * Timber's Forest, which is how some callers reach the log.
 */
object Logger {
    val instance get() = this
    val root get() = this
    @get:JvmName("getForestRoot")
    val Root get() = this
    val forest get() = this
    val tree get() = this
    val logger get() = this
    val Companion get() = this

    fun tag(tag: String?) {
        if (tag != null) Timber.tag(tag)
    }

    /** Sets the tag, like [tag]: callers pass the tag here and the message to the next call. */
    fun i(tag: String) = tag(tag)

    fun d(message: String) = Timber.d(message)
    fun d(t: Throwable) = Timber.d(t)
    fun f(message: String) = Timber.d(message)
    fun log(message: String) = Timber.d(message)
    fun log(t: Throwable) = Timber.d(t)
    fun debug(message: String) = Timber.d(message)
    fun debug(t: Throwable) = Timber.d(t)
    fun info(message: String) = Timber.i(message)
    fun error(message: String) = Timber.e(message)
    fun error(t: Throwable) = Timber.e(t)
    fun logError(t: Throwable) = Timber.e(t)
    fun report(t: Throwable) = Timber.e(t)
}

typealias Logger2 = Logger
typealias Logger3 = Logger
typealias Log2 = Logger
typealias ErrorLogger = Logger
typealias AppLogger = Logger
