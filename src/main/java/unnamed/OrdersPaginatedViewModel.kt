/*
 * Drives an orders screen with two paged lists, trade history and open orders, and a UI state that
 * holds the selected tab and the selected order. Each list loads five items per page and maps them
 * to UI models. A stream of order updates started in init moves orders between the two lists.
 * handleIntent turns screen events into state updates, pagination retries or resets, cancel
 * requests and dialog effects.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class OrdersPaginatedViewModel(
    historyUseCase: TradeHistoryUseCase,
    val ordersRepository: OpenOrdersUseCase,
    val tradeDetailsRepository: TradeOrderCancelUseCase,
    cancelOrderUseCase: OrderUpdatesUseCase,
) : BaseEffectViewModel<TradeOrdersState, TradeHistoryEvent, OrderDialogEvent>() {

    /**
     * uiState is the writable state, and uiStateFlow is its read-only view for observers.
     */
    val uiState = MutableStateFlow(TradeOrdersState())
    val uiStateFlow = uiState.asStateFlow()

    // A null page key requests page "1", as for the open orders below.
    val historyPagination = createPagination(this) { pageKey: String? ->
        val response = historyUseCase.load(TradeHistoryRequestModel(null, pageKey ?: "1", 5))

        // Page items are converted with toUiModel and metadata passes through unchanged; an error
        // keeps only its value.
        when (response) {
            is PagingResult.Page -> PagingResult.Page(
                items = response.items.map { order ->
                    order.toUiModel()
                },
                metadata = response.metadata
            )

            is PagingResult.Error -> PagingResult.Error(response.value)
        }
    }
    val historyItems = historyPagination.state

    /**
     * Open orders load from ordersRepository with the same page rules as history: page "1" when
     * the key is null, and five items per page.
     */
    val openOrdersPagination = createPagination(this) { pageKey: String? ->
        val response = ordersRepository.load(TradeHistoryRequestModel(null, pageKey ?: "1", 5))

        when (response) {
            is PagingResult.Page -> PagingResult.Page(
                items = response.items.map { order ->
                    order.toUiModel()
                },
                metadata = response.metadata
            )

            is PagingResult.Error -> PagingResult.Error(response.value)
        }
    }
    val openOrdersItems = openOrdersPagination.state


    init {
        // Updates are collected in viewModelScope. Only successful results with a non-null order
        // are acted on.
        val orderUpdates = cancelOrderUseCase.execute(Unit, viewModelScope)
        orderUpdates.onEach { orderResult ->
                    if (orderResult is Resource.ResourceState.ResourceSuccess) {
                        orderResult.data.order?.let {
                            val order = it.toUiModel()
                            // historyItems here is read from openOrdersItems, so the key lookup
                            // below runs against the open-orders list.
                            val historyItems = openOrdersItems.value.items

                            // A null isCompleted leaves both lists untouched. For false, an order
                            // whose key is not found (index -1) goes to the top of open orders,
                            // and an existing one is replaced. For true, the order is removed from
                            // open orders and put at the top of history.
                            order.isCompleted?.let {
                                openOrdersPagination.run {
                                    if (!it) {
                                        when (historyItems.indexOfFirst {
                                            it.key == order.key
                                        }) {
                                            -1 -> insertItem(order, 0)
                                            else -> replaceItem(order)
                                        }
                                    } else {
                                        removeItem(order)
                                        historyPagination.insertItem(order, 0)
                                    }
                                }
                            }
                        }
                    }
                }.launchIn(viewModelScope)
    }

    fun handleIntent(event: TradeHistoryEvent) {
        when (event) {
            is TradeHistoryEvent.CancelOrderButtonClicked -> {
                // Orders without an id are ignored. Each emitted cancel result is handed to a new
                // CancelOrderResultHandler for that id.
                event.order.id?.let { id ->
                    tradeDetailsRepository.execute(id, viewModelScope)
                        .onEach { CancelOrderResultHandler(this, id).emit(it) }
                        .launchIn(viewModelScope)
                }
            }

            TradeHistoryEvent.DialogDismissed -> {
                // The compare-and-set loop rereads the state and retries until the copy is written
                // over the value it was made from, so a concurrent update is not lost.
                do {
                    val value = uiState.value
                } while (!uiState.compareAndSet(value, value.copy(selectedOrder = null)))
                sendEffect(OrderDialogEvent.CloseOrderDialog)
            }

            is TradeHistoryEvent.OrderClicked -> {
                do {
                    val value = uiState.value
                } while (!uiState.compareAndSet(value, value.copy(selectedOrder = event.order)))
                sendEffect(OrderDialogEvent.OpenOrderDialog)
            }

            is TradeHistoryEvent.TabSelected -> {
                do {
                    val value = uiState.value
                } while (!uiState.compareAndSet(value, value.copy(selectedTab = event.tabType)))
            }

            TradeHistoryEvent.HistoryRetryLoadClicked -> {
                historyPagination.retry()
            }

            TradeHistoryEvent.HistoryScrollEndReached -> {
                historyPagination.reset()
            }

            TradeHistoryEvent.OpenOrdersRetryLoadClicked -> {
                openOrdersPagination.retry()
            }

            TradeHistoryEvent.OpenOrdersScrollEndReached -> {
                openOrdersPagination.reset()
            }

            is TradeHistoryEvent.ScreenStarted -> {
                val screen = event.config
                // A null config leaves the selected tab as it is; otherwise the tab is looked up
                // by the config's tabKey.
                if (screen != null) {
                    do {
                        val value = uiState.value
                    } while (!uiState.compareAndSet(value, value.copy(selectedTab = OrdersTab.byKey[screen.tabKey])))
                }
            }
        }
    }
}
