/*
 * Function object that forwards every SearchEvent to the view model's onEvent.
 */
package unnamed

class EventDelegateFunction(private val receiver: ChangeCurrencyPairViewModel) : (SearchEvent) -> Unit {
    override fun invoke(event: SearchEvent) {
        receiver.onEvent(event)
    }
}
