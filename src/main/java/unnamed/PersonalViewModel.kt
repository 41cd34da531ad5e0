package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.Resource

/**
 * Merges the personal account's balances from the wallets overview with the equivalent currency of
 * the user info into one PersonalState, while personal wallets are paged separately through
 * walletsPagination.
 */
class PersonalViewModel(
    private val overviewRepository: TransferRequestInteractor,
    private val userInfoRepository: WithdrawalInteractor,
    private val walletsRepository: AssetsUseCase,
    private val transactionsRepository: ApiCaller,
) : BaseEffectViewModel<PersonalState, Any, PersonalEffect>() {
    private val mutableState: MutableStateFlow<PersonalState> = MutableStateFlow(PersonalState())
    val state: StateFlow<PersonalState> = mutableState.asStateFlow()

    /** One-off navigation requests for the route's navigator. */
    val events = effectFlow

    /**
     * Each load asks for the page of personal wallets at the pager's cursor and
     * keeps its first 5, keeping error messages and mapping each item.
     */
    private val walletsPagination = createPagination(this) { cursor ->
        when (
            val result = walletsRepository.execute(
                AssetsQuery(
                    walletType = AccountType.PERSONAL,
                    filter = AssetsFilter(cursor = cursor, search = "")
                )
            )
        ) {
            is PagingResult.Error -> PagingResult.Error(result.value)
            is PagingResult.Page -> PagingResult.Page(
                result.items.take(5).map(WalletItemMapper::map),
                result.metadata
            )
        }
    }

    val pagingFlow: StateFlow<PaginationState<AssetItem>> = walletsPagination.state

    init {
        // Loading and Failure are ignored, so the balances keep their last values until the next
        // success.
        combine(
            overviewRepository.observe(Unit, FetchMode.CacheAndRefresh, null),
            userInfoRepository.observe(Unit, FetchMode.CacheAndRefresh, null),
        ) { overview, info -> overview to info }
            .onEach { (overview, info) ->
                if (overview !is Resource.ResourceState.ResourceSuccess || info !is Resource.ResourceState.ResourceSuccess) {
                    return@onEach
                }
                val wallet = overview.data.userWallet
                val currency = info.data.equivalentCurrencyCode
                mutableState.update {
                    it.copy(
                        balance = wallet?.walletBalanceEquivalent,
                        balanceChange = wallet?.percentOfTotal?.let { percent -> "$percent%" },
                        wallet = wallet?.let { model ->
                            PersonalWalletModel(
                                currency = currency,
                                label = model.tradingBalanceEquivalent,
                                caption = model.stakingBalanceEquivalent
                            )
                        }
                    )
                }
            }.collectFlow()
    }

    /** Asks the server again for the balances, the wallets and the transactions. */
    fun refresh() {
        launchBlock {
            mutableState.update { it.copy(isRefreshing = true) }
            coroutineScope {
                launch { overviewRepository.observe(Unit, FetchMode.OnlyRefresh, null).first() }
                launch { userInfoRepository.observe(Unit, FetchMode.OnlyRefresh, null).first() }
            }
            walletsPagination.refresh()
            updateTransactions()
            mutableState.update { it.copy(isRefreshing = false) }
        }
    }

    /**
     * A null cursor is sent as none. Only the first 5 transactions are kept, and a null list
     * becomes empty.
     */
    fun updateTransactions() {
        launchBlock {
            when (val result = transactionsRepository.saveByRequest(WalletTransactionsRequest(cursor = state.value.cursor))) {
                is Result2.Success -> mutableState.update {
                    it.copy(
                        transactions = result.data
                            ?.transactions
                            ?.take(5)
                            ?.map(TransactionItemMapper::map)
                            .orEmpty()
                    )
                }
                is Result2.Failed -> Unit
            }
        }
    }

    fun handleNavigateToStaking() = sendEffect(PersonalEffect.Staking)

    fun handleNavigateToReceive() = sendEffect(PersonalEffect.Receive)

    /** The withdrawal screen opens on the personal account, with no address filled in. */
    fun handleNavigateToSend() = sendEffect(PersonalEffect.Send(Screen.Withdrawal(null, AccountType.PERSONAL.value)))

    fun handleNavigateToConvert() = sendEffect(PersonalEffect.Convert)

    fun handleNavigateToTransfer() = sendEffect(PersonalEffect.Transfer)

    /**
     * A tapped transaction opens its details screen, as a v3 transaction does (all of the personal
     * list are v3 ones); one without a uuid opens in a sheet over the screen.
     */
    fun onTransactionClick(transaction: WalletTransactionUiModel) {
        val uuid = transaction.uuid
        if (uuid != null) {
            sendEffect(PersonalEffect.TransactionDetails(Screen.TransactionDetails(uuid)))
        } else {
            mutableState.update { it.copy(isTransactionDetailsVisible = true, transactionDetails = transaction) }
        }
    }

    fun onTransactionDetailsDismissed() {
        mutableState.update { it.copy(isTransactionDetailsVisible = false, transactionDetails = null) }
    }

    fun dismissTransactionCheck() {
        mutableState.update { it.copy(isTransactionCheckVisible = false) }
    }
}
