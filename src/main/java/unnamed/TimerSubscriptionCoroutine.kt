/*
 * Handler run for each timer tick. It ignores the tick's value and calls update on the view
 * model's timer.
 */
package unnamed

class TimerSubscriptionCoroutine(
    private val viewModel: TransactionDetailsViewModel
) : suspend (TimerTick) -> Unit {

    override suspend fun invoke(tick: TimerTick) {
        with(viewModel) {
            timer.update()
        }
    }

}
