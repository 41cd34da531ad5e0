package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

class P2PViewModel(
    effectAssembler: StateHolder2,
    val offersRepository: OffersRepository,
    val ordersRepository: OrdersRepository,
    val userRepository: FetchUseCase,
    val rateRepository: GetP2pProfileUseCase,
    val settingsRepository: SettingsRepository,
) : BaseEffectViewModel<MarketState, Any, P2PEffect>() {

    /**
     * Two consecutive values from the shared counter, so profile observation and best-offers
     * polling run under different request ids.
     */
    val initialRequestId = IdGenerator.counter.getAndIncrement()
    val bestOffersRequestId = IdGenerator.counter.getAndIncrement()

    val uiState = MutableStateFlow(MarketState())
    val uiStateFlow = uiState.asStateFlow()

    var started: Boolean = false
    init {

        // Preferences are merged on every emission, independently of the repository loads below.
        effectAssembler.getRoot().onEach { prefs ->
            uiState.update {
                it.copy(
                    userPrefs = prefs
                )
            }
        }.collectFlow()

        // Only successful results update the state; loading and failures are ignored
        offersRepository.fetch(Unit, FetchType.CacheOrRefresh, null).onEach { result ->
            when (result) {
                is Resource.ResourceState.Loading -> Unit
                is Resource.ResourceState.ResourceSuccess -> {
                    val data = result.data
                    uiState.update {
                        it.copy(
                            currencyCode = data.merchantWallet?.currencyCode,
                            currencySymbol = data.merchantWallet?.numericCode?.toString() ?: "",
                        )
                    }
                }
                is Resource.ResourceState.Failure -> Unit
            }
        }.collectFlow()

        ordersRepository.fetch(Unit, FetchType.CacheOrRefresh, null).onEach { result ->
            when (result) {
                is Resource.ResourceState.Loading -> Unit
                is Resource.ResourceState.ResourceSuccess -> {
                    val profile = result.data
                    uiState.update {
                        it.copy(
                            nickname = profile.nickname,
                            avatarUrl = profile.avatarUrl,
                            registrationDate = formatDate(profile.createdAt),
                            p2pUserId = profile.p2pUserId,
                        )
                    }
                    val p2pUserId = profile.p2pUserId
                    if (p2pUserId != null) {
                        // Profile observation starts only once a p2pUserId is known, and each
                        // later successful load launches it again under the same initialRequestId.
                        launchRequest(
                            rateRepository.execute(p2pUserId, requestScope)
                                .onEach(P2pProfileAction(null, this@P2PViewModel))
                                .onEach(P2pProfileStateAction(null, this@P2PViewModel)),
                            initialRequestId,
                        )
                    }
                    // The amount fields are reset only on the first successful load
                    if (!started) {
                        // The flag is only read here, so later emissions leave the amount fields
                        // as they are.
                        started = true
                        uiState.update {
                            it.copy(
                                currencySymbol = "0",
                                ordersCount = 0,
                                turnover = 0.0,
                            )
                        }
                    }
                }
                is Resource.ResourceState.Failure -> Unit
            }
        }.collectFlow()

        settingsRepository.fetch(Unit, FetchType.CacheOrRefresh, null).onEach { result ->
            when (result) {
                is Resource.ResourceState.Loading -> Unit
                is Resource.ResourceState.ResourceSuccess -> {
                    val settings = result.data
                    uiState.update {
                        it.copy(
                            notificationsEnabled = settings.notificationsEnabled == true,
                            soundEnabled = settings.soundEnabled == true,
                        )
                    }
                }
                is Resource.ResourceState.Failure -> Unit
            }
        }.collectFlow()
        subscribeToBestOffers()
    }

    fun subscribeToBestOffers() {
        // Remembers the last shown error so the same message is not shown on every repeat
        var lastErrorMessage: String? = null
        // Polls every 30 seconds; each result is handled inside the loop rather than ending it.
        repeatRequest(requestScope, bestOffersRequestId, 30.seconds) {
            when (val result = userRepository.execute()) {
                is Resource.ResourceState.ResourceSuccess -> {
                    val offers = result.data
                    // bestOffers stays null without buy offers; otherwise buy come first, then
                    // sell, capped at five. E.g. 3 buy and 4 sell give 3 buy plus 2 sell.
                    uiState.update {
                        it.copy(
                            bestSellOffers = offers.sell,
                            bestBuyOffers = offers.buy,
                            bestOffers = offers.buy?.let { buy ->
                                (buy + (offers.sell ?: emptyList())).take(5)
                            },
                        )
                    }
                }

                is Resource.ResourceState.Failure -> {
                    // Handled failures show nothing. lastErrorMessage starts null, so a first
                    // failure with a null message is never shown.
                    if (!result.isHandled) {
                        val message = result.error
                        // A success does not clear lastErrorMessage, so the same error after a
                        // recovery stays silent.
                        if (lastErrorMessage != message) {
                            lastErrorMessage = message
                            showMessage(message.fromNullableText())
                        }
                    }
                }

                else -> {
                    /* Do nothing */
                }
            }
        }
    }
}
