/*
 * Holds the state of a trading-pair picker and turns SearchEvent values into state updates and
 * one-off effects. On creation it collects an updates flow through PairUpdatesHandler and launches
 * an EventWatcherBlock on the worker dispatcher, both bound to this view model's scope. Clearing
 * the search observes the repository and sends PairChangedEffect for each success. Typing filters
 * tradingPairList and stores the matches and the input together.
 */
package unnamed

class ChangeCurrencyPairViewModel(
    @JvmField val repository: OrderRequestHandler,
    updatesSource: FlowSource,
    eventWatcher: EventWatcher
) : BaseEffectViewModel<TradingPairState, SearchEvent, Any?>() {
    @JvmField
    val stateFlow = StateFlowFactory.create(TradingPairState(0))

    @JvmField
    val state = StateFlowViews.readOnly(stateFlow)

    init {
        val updates = updatesSource.observe(Unit, scope)
        val handler = PairUpdatesHandler(this, null)
        FlowLaunch.launchIn(this, FlowOnEach(updates, handler, 0))
        val launchScope = scope
        val callback = MergedCallback(this, 1)
        // Read without further use.
        val dispatchers = DispatcherHolder.instance
        CoroutineLaunch.launch(
            launchScope,
            BackgroundDispatchers.worker,
            null,
            EventWatcherBlock(eventWatcher, launchScope, callback, null),
            2
        )
    }

    fun onEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.OnSearchCleared -> {
                val request = ChangeCurrencyPairSpotSocketUseCaseData(null, null, null)
                // Each clear event launches another collection in scope, with a request whose
                // three fields are all null.
                val socketFlow = repository.observe(request, scope)
                FlowLaunch.launchIn(this, FlowOnEach(socketFlow, { value ->
                    if (value is Resource.ResourceState.ResourceSuccess) {
                        sendEffect(PairChangedEffect)
                    }
                }, 0))
            }
            is SearchEvent.OnSearchValueChange -> {
                var currentState: TradingPairState
                // Compare-and-set loop: if another writer changes the state between the read and
                // compareAndSet, the filter is run again on the new value.
                do {
                    currentState = stateFlow.getValue()
                    var searchResult: ArrayList<Any>?
                    val pairList = stateFlow.getValue().tradingPairList
                    // A null list leaves the search result null, while a list with no matches
                    // gives an empty list.
                    if (pairList != null) {
                        val matches = ArrayList<Any>()
                        for (element in pairList) {
                            // Every element must be a Market or the cast throws; an element with a
                            // null label or null text is never matched.
                            val label = (element as Market).label
                            if (label != null) {
                                val text = label.text
                                if (text != null) {
                                    if (StringSearch.contains(true, text, event.input)) {
                                        matches.add(element)
                                    }
                                }
                            }
                        }
                        searchResult = matches
                    } else {
                        searchResult = null
                    }
                    val copy = currentState.copy(
                        tradingPairListSearchResult = searchResult,
                        pairDialogSearchValue = event.input
                    )
                } while (!stateFlow.compareAndSet(currentState, copy))
            }
        }
    }
}
