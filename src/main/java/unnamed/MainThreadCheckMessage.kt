/*
 * Builds the wrong-thread error text, naming the thread current at call time.
 */
package unnamed

object MainThreadCheckMessage : () -> String {
    override fun invoke(): String = "Must not be called on a main thread, was called on ${ThreadUtils.currentThreadName()}."
}
