package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The spot page's orders section: the open orders (ticketStore) and the order history (chatStore)
 * of the pair the trade socket is on, an order's details with its cancel, and the way to the full
 * orders screen.
 */
class OrderHistoryViewModel(
    userParameters: TradeHistoryUseCase,
    appComponentState: OrderUpdatesUseCase,
    webSocketObserver: DepthSpotUseCase,
    @JvmField val repository: OpenOrdersUseCase,
    @JvmField val navigator: TradeOrderCancelUseCase,
) : BaseEffectViewModel<OrderHistoryState, OrdersEvent, SideEffect>() {

    @JvmField
    val stateFlow = MutableStateFlow(OrderHistoryState())

    @JvmField
    val state = stateFlow.asStateFlow()

    @JvmField
    val chatStore = createPagination(this) { cursor: String? -> HistoryPaginationCoroutine(userParameters, this).invokeSuspend(cursor) }

    @JvmField
    val chatFlow = chatStore.state

    @JvmField
    val ticketStore = createPagination(this) { cursor: String? ->
        // The open orders of the same pair, a page of the same size as the history's.
        when (val page = repository.load(TradeHistoryRequestModel(state.value.side, cursor ?: "1", 4))) {
            is PagingResult.Error -> PagingResult.Error(page.value)
            is PagingResult.Page -> PagingResult.Page(page.items.map { it.toUiModel() }, page.metadata)
        }
    }

    @JvmField
    val ticketFlow = ticketStore.state

    init {
        // Subscriptions start in the constructor, so they run for this view model's whole scope.
        // Each pair the socket moves onto gets its own orders.
        webSocketObserver({ pair ->
            if (pair != state.value.side) {
                stateFlow.update { it.copy(side = pair) }
                chatStore.refresh()
                ticketStore.refresh()
            }
        }, scope)

        // The open tab's title counts the open orders shown.
        ticketFlow.onEach { open -> stateFlow.update { it.copy(count = open.items.size) } }.launchIn(scope)

        val results = appComponentState.execute(Unit, scope)
        results.onEach { OrderHistorySuccessAction(this).invoke(it) }.launchIn(scope)
    }

    fun handleIntent(intent: OrdersEvent) {
        when (intent) {
            is OrdersEvent.TabSelected -> stateFlow.update { it.copy(selectedTab = intent.tabType) }

            is OrdersEvent.CancelOrderButtonClicked -> {
                val orderId = intent.order.id
                // Orders without an id are ignored and cancel nothing.
                if (orderId != null) {
                    val cancel = navigator.execute(orderId, scope)
                    // The answer is collected in the view model's own scope, with the order's id
                    // passed to CancelOrderCollector.
                    cancel.onEach { CancelOrderCollector(this, orderId).emit(it) }.launchIn(scope)
                }
            }

            OrdersEvent.DialogDismissed -> stateFlow.update { it.copy(orderToCancel = null) }

            is OrdersEvent.OrderClicked -> {
                stateFlow.update { it.copy(orderToCancel = intent.order) }
                // Sent after the order is stored, so the dialog sees it.
                sendEffect(SideEffect.OpenOrderDialog)
            }

            // Open orders and history each have their own store, so reloading one never reloads
            // the other.
            OrdersEvent.HistoryRetryLoadClicked -> chatStore.retry()
            OrdersEvent.HistoryScrollEndReached -> chatStore.reset()
            OrdersEvent.OpenOrdersRetryLoadClicked -> ticketStore.retry()
            OrdersEvent.OpenOrdersScrollEndReached -> ticketStore.reset()
            is OrdersEvent.ShowFullTradeHistoryButtonClicked -> sendEffect(TradeHistory(intent.currentTab))
        }
    }
}
