/*
 * Cold flow view of a PinState source. Each collection subscribes to the source and re-emits every
 * state as the entered PIN codes paired with whether the last pin-pad event was BackSpace.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedPinCodeFlow(
    private val source: StateSource<PinState>
) : Flow<Pair2<List<String>, Boolean>> {

    override suspend fun collect(collector: FlowCollector<Pair2<List<String>, Boolean>>) {
        source.collect(
            MappedPinCodeCollector(collector)
        )
    }
    class MappedPinCodeCollector<T>(
        private val downstream: FlowCollector<Pair2<List<String>, Boolean>>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Unchecked cast: if the source delivers anything other than a PinState, a
            // ClassCastException is thrown here.
            val input = value as PinState
            // For example, codes ["1","2"] after a BackSpace emit (["1","2"], true); after any
            // other event the flag is false.
            downstream.emit(
                Pair2(
                    first = input.enteredPinCodes,
                    second = input.lastPinPadEvent == PinPadEvent.BackSpace
                )
            )
        }
    }


}
