package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow

// While the IME is visible, runs every action queued on the keyboard hider.
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun ImeStateCollector(
    imeController: ImeTransitionStateImpl,
    insetsState: KeyboardHider
) {
    // Nothing is taken from pendingActions until the provider first reports true. With
    // receiveAsFlow, each queued action reaches only one collector.
    MutableStates.snapshotFlow(
        ImeVisibilityProvider(imeController, 0)
    )
        .filter { it }
        .flatMapLatest { insetsState.pendingActions.receiveAsFlow() }
        .collectLatest { it.invoke() }
}
