/*
 * Reacts to each state of a trade-wallets load on the view model. Loading and failure only toggle
 * the order-loading flag. Success stores the wallets as the view model's quotes, clears the flag
 * and refreshes the quote, and when a pair name is set it starts collecting the quote repository's
 * data through MarketExchangeDataFetcher.
 */
package unnamed

import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update

class BuySellTradeWalletsFetcher(private val viewModel: BuySellViewModel) {
    
    suspend operator fun invoke(state: Resource.ResourceState<*, *>) {
        when (state) {
            is Resource.ResourceState.Failure -> {
                viewModel.stateHolder.update { 
                    it.copy(isOrderLoading = false) 
                }
            }
            
            Resource.ResourceState.Loading -> {
                viewModel.stateHolder.update { 
                    it.copy(isOrderLoading = true) 
                }
            }
            
            is Resource.ResourceState.ResourceSuccess -> {
                // The cast throws ClassCastException if a success carries anything other than
                // TradeWallets.
                val quotes = (state.data as TradeWallets).wallets
                
                viewModel.quotes = quotes
                
                viewModel.stateHolder.update { 
                    it.copy(isOrderLoading = false) 
                }
                
                viewModel.refreshQuote()
                
                // Without a pair name no market-data collection starts; with one, collectFlow is
                // called again on each success.
                viewModel.pairName?.let { pairName ->
                    viewModel.collectFlow(
                        viewModel.quoteRepository.fetch(Unit, viewModel.viewModelScope).onEach(MarketExchangeDataFetcher(viewModel, pairName))
                    )
                }
            }
        }
    }
}
