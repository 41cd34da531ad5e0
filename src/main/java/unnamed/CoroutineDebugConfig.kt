/*
 * Runs a one-time initializer on first access to the object. It builds a stack frame element and
 * resolves two class names, each with a fixed fallback if the lookup throws.
 */
package unnamed

internal object CoroutineDebugConfig {
    const val ZERO = 0

    init {

        // Index ZERO of a new exception's stack trace is the frame where it was created, so the
        // file name and line point into this initializer.
        val exception = Exception()

        val continuation = CoroutineFrame::class.java.simpleName
        StackTraceElement(
            "_COROUTINE.$continuation",
            "_",
            exception.stackTrace[ZERO].fileName,
            exception.stackTrace[ZERO].lineNumber
        )

        val baseContinuationImpl = runCatching {
            BaseContinuation::class.java.canonicalName
        }.getOrElse {
            "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
        }

        val stackTraceRecoveryClass = runCatching {
            CoroutineDebugConfig::class.java.canonicalName
        }.getOrElse {
            "kotlinx.coroutines.internal.StackTraceRecoveryKt"
        }
    }
}
