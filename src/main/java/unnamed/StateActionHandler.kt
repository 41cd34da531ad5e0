/*
 * Turns a pressed PIN key into its pad event for onResult: delete sends BackSpace, a digit sends
 * its value, and touch ID sends TouchId. Other keys do nothing.
 */
package unnamed

internal class StateActionHandler(
    private val state: PinKey,
    private val onResult: (PinPadEvent) -> Unit
) : ResultSupplier {
    override fun invoke(): Any? {
        return when (val state = state) {
            is PinKey.DeleteKey -> onResult(PinPadEvent.BackSpace)
            is PinKey.DigitKey -> onResult(PinPadEvent.EnteredDigit(state.digit))
            is PinKey.TouchIdKey -> onResult(PinPadEvent.TouchId)

            else -> Unit
        }
    }
}
