package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Turns screen actions into one-off effects. The state only supplies userWalletUuid and coinId;
 * loaded data is sent out as effects and not stored in state.
 */
internal class StakedCoinInfoViewModel(
    val configRepository : ConfigRepository,
    val stakedCoinRepository : GetStakingWalletInfoUseCase,
    val pageLoader : P2pProfileLoader,
    val contextProvider : GetAllWalletsUseCase,
    val detailsRepository : DetailsRepository,
    val addressRepository : AddressRepository,
    val eventTracker : EventTracker
) : BaseEffectViewModel<StakedCoinInfoState, StakedCoinInfoAction, StakedCoinInfoEffect>() {

    val state = MutableStateFlow(StakedCoinInfoState())

    val uiState : StateFlow<StakedCoinInfoState> = state.asStateFlow()

    /**
     * Without a userWalletUuid in state the loader returns null instead of a page. Errors keep
     * their throwable, and each DTO is copied field by field into StakingTransactionUiModel with
     * the metadata kept.
     */
    val pagination = createPagination<StakingTransactionUiModel> (
        scope = this,
        config = PagingConfig(),
        loader = { cursor ->
            val wallet = state.value.userWalletUuid ?: return@createPagination null

            when (val result = pageLoader.fetch(StakingTransactionsParams(cursor = cursor, userWalletUuid = wallet))) {
                is PagingResult.Error -> PagingResult.Error(result.throwable)
                is PagingResult.Page ->
                    PagingResult.Page(
                        items = result.items.map { dto ->
                            StakingTransactionUiModel(
                                uuid = dto.uuId,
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
     * Each id is taken once from the shared counter, so the four job keys are distinct from one
     * another and from other instances' keys.
     */
    val loadInfoJobId = IdGenerator.counter.getAndIncrement()
    val loadDetailsJobId = IdGenerator.counter.getAndIncrement()
    val loadNameJobId = IdGenerator.counter.getAndIncrement()
    val loadHistoryJobId = IdGenerator.counter.getAndIncrement()

    override fun handleAction(action : StakedCoinInfoAction) {
        when (action) {
            StakedCoinInfoAction.Load -> {
                // Load and Unstake do nothing until state holds a userWalletUuid.
                val uuid = state.value.userWalletUuid ?: return

                // The address fetch runs under loadNameJobId.
                launchLatest(
                    addressRepository
                        .fetch(uuid, coroutineContext)
                        .onEach { if (it is FetchResult.Loading) StakedCoinInfoEffect.Loading.sendEffect() }
                        .onEach { if (it is FetchResult.Error) StakedCoinInfoEffect.Error(it.throwable).sendEffect() }
                        .onEach { if (it is FetchResult.Success) StakedCoinInfoEffect.AddressLoaded(address = it.data).sendEffect() },
                    loadNameJobId
                )
            }

            StakedCoinInfoAction.Unstake -> {
                val uuid = state.value.userWalletUuid ?: return

                val params = CreateStakingUnfreezeData(identifier = uuid)

                launchLatest(
                    detailsRepository
                        .fetch(params, coroutineContext)
                        .onEach {
                            // This when is used as an expression before sendEffect, so it must
                            // cover every StakingUnfreezeDetailsState, and each state sends
                            // exactly one effect.
                            when (it) {
                                StakingUnfreezeDetailsState.Error -> StakedCoinInfoEffect.Error()
                                StakingUnfreezeDetailsState.Loading -> StakedCoinInfoEffect.Loading
                                is StakingUnfreezeDetailsState.Success -> StakedCoinInfoEffect.OpenUnstakeScreen(
                                    profileUuid = it.requestParams,
                                    stakingItems = it.data
                                )
                            }.sendEffect()
                        },
                    loadDetailsJobId
                )
            }

            is StakedCoinInfoAction.ScreenOpened -> {
                // The coin id comes from the screen argument, then the stored coinId, then an
                // empty string. State is only written when the screen supplied one.
                val coinId = action.screen?.coinId ?: state.value.coinId ?: ""

                if (action.screen?.coinId != null) {
                    state.update { it.copy(coinId = coinId) }
                }

                loadCoinInfo(coinId = coinId)
            }

            StakedCoinInfoAction.Retry -> {
                // Retry only restarts the transaction paging. Coin info, wallets and config are
                // not fetched again.
                pagination.reset()
            }
        }
    }

    /**
     * Starts three independent loads: coin info, the wallet list and the staking conditions
     * config.
     */
    fun loadCoinInfo(coinId : String) {
        launchLatest(
            stakedCoinRepository
                .fetch(coinId, coroutineContext)
                .onEach { if (it is FetchResult.Loading) StakedCoinInfoEffect.Loading.sendEffect() }
                .onEach { if (it is FetchResult.Error) StakedCoinInfoEffect.Error(it.throwable).sendEffect() }
                .onEach { if (it is FetchResult.Success) StakedCoinInfoEffect.AddressResultReceived(data = it.data).sendEffect() },
            loadInfoJobId
        )

        launch {
            val provider = contextProvider.getAllContextProvider()

            // Only the first emission is read, so later wallet changes send no new
            // AddressesUpdated.
            val wallets = provider.contextFlow.first().wallets

            // This picks the first wallet whose type is null, DEFAULT or MERCHANT, copied with
            // state Success. With types [X, MERCHANT, DEFAULT] the MERCHANT one is picked. If none
            // match, it is null.
            val first = wallets.firstNotNullOfOrNull { profile ->
                when (profile.type) {
                    null,
                    Status.Type.DEFAULT,
                    Status.Type.MERCHANT -> profile.copy(state = UserWalletState.Success)

                    else -> null
                }
            }

            emitEffect(StakedCoinInfoEffect.AddressesUpdated(addresses = wallets, firstWallet = first))
        }

        // This config error sends Error without a throwable. PageLegalLoaded gets null when
        // conditions or staking is absent.
        configRepository
                .fetch(Unit, coroutineContext)
                .onEach { if (it is FetchResult.Loading) StakedCoinInfoEffect.Loading.sendEffect() }
                .onEach { if (it is FetchResult.Error) StakedCoinInfoEffect.Error().sendEffect() }
                .onEach { if (it is FetchResult.Success) StakedCoinInfoEffect.PageLegalLoaded(it.data.conditions?.staking).sendEffect() }.collectFlow()
    }
}
