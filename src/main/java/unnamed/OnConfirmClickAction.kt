/*
 * Suspend function object that sends TwoFaConfirmedEffect through the given view model when
 * invoked.
 */
package unnamed

class OnConfirmClickAction(
    private val viewModel: EnableTwoFaViewModel
) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        viewModel.sendEffect(TwoFaConfirmedEffect)
    }
}
