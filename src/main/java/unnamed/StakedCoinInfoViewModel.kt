package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update

/**
 * The staked coin info screen (StakingScreens' StakingScreen): the coin's staking info
 * (v2/staking/wallet-info), the staking transactions of its personal wallet as a paged history,
 * unstaking all of it (an unfreeze request confirmed with its codes) and claiming all its rewards.
 * Dialogs go out as effects ([events]) for the screen's view.
 */
internal class StakedCoinInfoViewModel(
    val stakedCoinRepository : GetStakingWalletInfoUseCase,
    val pageLoader : P2pProfileLoader,
    val walletsRepository : AssetsUseCase,
    val repository : ApiClient,
) : BaseEffectViewModel<StakedCoinInfoState, Any, DialogAction>() {

    val state = MutableStateFlow(StakedCoinInfoState())

    val uiState : StateFlow<StakedCoinInfoState> = state.asStateFlow()

    val events = effectFlow

    /**
     * Without a userWalletUuid in state the loader returns null instead of a page. Each DTO is
     * copied field by field into StakingTransactionUiModel with the metadata kept.
     */
    val pagination = createPagination<StakingTransactionUiModel> (
        scope = this,
        config = PagingConfig(),
        loader = { cursor ->
            val wallet = state.value.userWalletUuid ?: return@createPagination null

            when (val result = pageLoader.fetch(StakingTransactionsParams(cursor = cursor, userWalletUuid = wallet))) {
                is PagingResult.Error -> PagingResult.Error(result.value)
                is PagingResult.Page ->
                    PagingResult.Page(
                        items = result.items.map { dto ->
                            StakingTransactionUiModel(
                                uuId = dto.uuId,
                                amount = dto.amount,
                                date = dto.date,
                                launch = dto.launch,
                                unstakingAvailableDate = dto.unstakingAvailableDate,
                                canUnstake = dto.canUnstake,
                                isRewardClaimAvailable = dto.isRewardClaimAvailable,
                                status = dto.status,
                                rewardBurnsOnEarlyUnstake = dto.rewardBurnsOnEarlyUnstake
                            )
                        },
                        metadata = result.metadata
                    )
            }
        }
    )

    val pagedItems = pagination.state

    /**
     * The coin comes from the screen's argument, else the one loaded before. Its staking info and
     * its personal wallet (whose transactions the history pages through) load side by side.
     */
    fun loadCoinInfo(view : StakedCoinDetailsView) {
        val coinId = view.config?.coinId ?: state.value.coinId ?: ""
        state.update { it.copy(coinId = coinId) }
        loadInfo(coinId)
        launchBlock {
            val wallets = walletsRepository.execute(AssetsQuery(AccountType.PERSONAL, AssetsFilter(cursor = null, search = coinId)))
            val wallet = (wallets as? PagingResult.Page)?.items?.firstOrNull { it.currency == coinId }
            state.update { it.copy(userWalletUuid = wallet?.uuid) }
            pagination.refresh()
        }
    }

    private fun loadInfo(coinId : String) {
        launchBlock {
            stakedCoinRepository.execute(coinId, scope).collect { result ->
                when (result) {
                    is Resource.ResourceState.Loading -> state.update { it.copy(isLoading = true) }
                    is Resource.ResourceState.ResourceSuccess -> state.update {
                        val info = result.data
                        it.copy(
                            isLoading = false,
                            coinInfo = StakedCoinInfoState.CoinInfo(
                                name = info.currencyCode,
                                currency = info.currencyCode,
                                holdings = info.staked,
                                rewards = info.availableReward,
                            ),
                        )
                    }
                    is Resource.ResourceState.Failure -> {
                        state.update { it.copy(isLoading = false) }
                        showMessage(result.error?.let { UiText.Str(it) })
                    }
                }
            }
        }
    }

    /** Pull to refresh: the coin's info and its history from the first page. */
    fun refresh() {
        loadInfo(state.value.coinId ?: "")
        pagination.refresh()
    }

    /**
     * Unstakes all of the coin: the wallet's unfreeze request (no single transaction named) asks
     * for codes; once they pass, the coins are back in the wallet and the screen reloads.
     */
    fun unstakeAll() {
        val uuid = state.value.userWalletUuid ?: return
        launchBlock {
            when (val requested = repository.fetchPair(uuid, "")) {
                is Result2.Success -> sendEffect(
                    codeConfirmation(requested.data.orEmpty(), { codes -> repository.fetchBatch(codes) }) {
                        showMessage(UiText.resource(R.string.coin_has_been_unstaked, state.value.coinInfo?.name ?: ""), AlertVariant.INFORMATION)
                        refresh()
                    }
                )
                is Result2.Failed -> showMessage(requested.businessError?.let { UiText.Str(it) })
            }
        }
    }

    /** Claims the rewards of all the coin's staking transactions into its wallet. */
    fun claimRewards() {
        val uuid = state.value.userWalletUuid ?: return
        launchBlock {
            when (repository.fetchByName(uuid)) {
                is Result2.Success -> refresh()
                is Result2.Failed -> showMessage()
            }
        }
    }
}
