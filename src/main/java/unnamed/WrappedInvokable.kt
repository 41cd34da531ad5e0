/*
 * Invokes the wrapped instance according to methodIndex. 0 calls it as a function and returns
 * true, and any other index calls reset on it as a BottomSheetController and returns Unit.
 */
package unnamed

/**
 * Runs the action held in [instance], chosen by [methodIndex].
 */
internal class WrappedInvokable<T>(
    private val instance: T,
    private val methodIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (methodIndex) {
            0 -> {
                (instance as () -> Unit).invoke()
                true
            }
            else -> {
                (instance as BottomSheetController).reset()
                Unit
            }
        }
    }
}
