package unnamed

import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class P2PViewModel(
    effectAssembler: UserPreferencesStore,
    val offersRepository: TransferRequestInteractor,
    val ordersRepository: WithdrawalInteractor,
    val userRepository: FetchUseCase,
    val rateRepository: GetP2pProfileUseCase,
) : BaseEffectViewModel<MarketState, Any, P2PEffect>() {

    val uiState = MutableStateFlow(MarketState())
    val uiStateFlow = uiState.asStateFlow()

    /** Navigation asked by the view model, for the screen to hand to its navigator. */
    val navigationEvents = effectFlow

    /** The observation of the user's P2P profile; a later nickname replaces it. */
    var tradeActivityJob: Job? = null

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
        offersRepository.observe(Unit, FetchMode.CacheAndRefresh, null).onEach { result ->
            when (result) {
                is Resource.ResourceState.Loading -> Unit
                is Resource.ResourceState.ResourceSuccess -> {
                    val wallet = result.data.p2pWallet
                    uiState.update {
                        it.copy(
                            totalBalance = wallet?.p2pWalletBalanceEquivalent,
                            isSendAvailable = wallet?.isP2pWalletsExists == true,
                        )
                    }
                }
                is Resource.ResourceState.Failure -> Unit
            }
        }.collectFlow()

        ordersRepository.observe(Unit, FetchMode.CacheAndRefresh, null).onEach { result ->
            when (result) {
                is Resource.ResourceState.Loading -> Unit
                is Resource.ResourceState.ResourceSuccess -> {
                    val profile = result.data
                    uiState.update {
                        it.copy(
                            currencyCode = profile.equivalentCurrencyCode,
                            currencySymbol = profile.equivalentCurrencySymbol,
                            p2pName = profile.p2pName,
                        )
                    }
                    val p2pName = profile.p2pName
                    if (p2pName != null) {
                        // Profile observation starts only once the P2P nickname is known, and each
                        // later successful load starts it again in place of the earlier one.
                        getTradeActivity(p2pName)
                    }
                }
                is Resource.ResourceState.Failure -> Unit
            }
        }.collectFlow()
        subscribeToBestOffers()
    }

    /**
     * The user's trade activity from the P2P profile: all trades, active offers and the share of
     * positive feedback; a failure not handled elsewhere shows its message.
     */
    fun getTradeActivity(p2pName: String) {
        tradeActivityJob?.cancel()
        tradeActivityJob = launchBlock {
            rateRepository.execute(p2pName, this).collect { result ->
                when (result) {
                    is Resource.ResourceState.Loading -> Unit
                    is Resource.ResourceState.ResourceSuccess -> {
                        val data = result.data
                        uiState.update {
                            it.copy(
                                allTradesQuantity = data.totalTradesCount,
                                myOffersQuantity = data.totalActiveOffersCount,
                                positiveFeedBackPercent = data.positiveFeedbackPercent?.toDoubleOrNull(),
                            )
                        }
                    }
                    is Resource.ResourceState.Failure -> {
                        if (!result.isHandled) {
                            showMessage(StringValues.textOrEmpty(result.error))
                        }
                    }
                }
            }
        }
    }

    fun subscribeToBestOffers() {
        // Remembers the last shown error so the same message is not shown on every repeat
        var lastErrorMessage: String? = null
        // Polls every 30 seconds; each result is handled inside the loop rather than ending it.
        launchBlock {
            while (true) {
                when (val result = userRepository()) {
                    is Resource.ResourceState.ResourceSuccess -> onBestOffers(result.data)

                    is Resource.ResourceState.Failure -> {
                        // Handled failures show nothing. lastErrorMessage starts null, so a first
                        // failure with a null message is never shown.
                        if (!result.isHandled) {
                            val message = result.error
                            // A success does not clear lastErrorMessage, so the same error after a
                            // recovery stays silent.
                            if (lastErrorMessage != message) {
                                lastErrorMessage = message
                                showMessage(StringValues.fromNullableText(message))
                            }
                        }
                    }

                    else -> {
                        /* Do nothing */
                    }
                }
                delay(30.seconds)
            }
        }
    }

    /**
     * bestTotalOffers stays null without buy offers; otherwise buy come first, then sell, capped
     * at five. E.g. 3 buy and 4 sell give 3 buy plus 2 sell.
     */
    fun onBestOffers(offers: OrdersModel) {
        uiState.update {
            it.copy(
                bestSellOffers = offers.sell,
                bestBuyOffers = offers.buy,
                bestTotalOffers = offers.buy?.let { buy ->
                    (buy + (offers.sell ?: emptyList())).take(5)
                },
            )
        }
    }

    /** Asks the server again for the balance, the user's info and the best offers. */
    fun refresh() {
        launchBlock {
            uiState.update { it.copy(isRefreshing = true) }
            coroutineScope {
                launch { offersRepository.observe(Unit, FetchMode.OnlyRefresh, null).first() }
                launch { ordersRepository.observe(Unit, FetchMode.OnlyRefresh, null).first() }
                launch {
                    val result = userRepository()
                    if (result is Resource.ResourceState.ResourceSuccess) onBestOffers(result.data)
                }
            }
            uiState.update { it.copy(isRefreshing = false) }
        }
    }

    /** The P2P account opens for sending only when sending is available; otherwise a message shows. */
    fun handleNavigateToSend() {
        if (uiState.value.isSendAvailable) {
            sendEffect(P2PEffect.Send(Screen.Withdrawal(null, AccountType.P2P.value)))
        } else {
            showMessage(UiText.resource(R.string.ui_errors_service_unavailable))
        }
    }

    fun handleNavigateToTransfer() = sendEffect(P2PEffect.Transfer)

    /** The P2P site's pages open in the in-app browser, in the app's [language]. */
    fun openAllTrades(language: String) = openP2pPage("$P2P_SITE/$language/trades")

    fun openMyOffers(language: String) = openP2pPage("$P2P_SITE/$language/my-offers")

    fun openBestOffers(language: String) = openP2pPage("$P2P_SITE/$language/offers")

    fun onOfferSelected(item: OrderModel, language: String) {
        val id = item.id ?: return
        openP2pPage("$P2P_SITE/$language/order/$id")
    }

    private fun openP2pPage(url: String) = sendEffect(P2PEffect.OpenWebView(Screen.WebView(url)))

    companion object {
        /** The P2P site, as the order links shared from the app name it. */
        const val P2P_SITE = "https://p2p.exchange.example"
    }
}
