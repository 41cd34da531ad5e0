package unnamed

/**
 * Object containing constants representing fully qualified names related to continuation.
 */
object ContinuationFqNames {
    // ClassIdKey representing the fully qualified name of the experimental continuation.
    val experimentalContinuation: ClassIdKey = ClassIdKey("kotlin.coroutines.experimental.Continuation")
}
