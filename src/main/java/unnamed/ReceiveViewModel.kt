/*
 * Runs the receive screen on one MutableStateFlow, exposed read-only as uiState. Picking a wallet
 * in the dialog resets the selection and loads that wallet's networks. Each change of the
 * wallet–network pair reloads the address along with the KYC result; when fiat is available it
 * also loads the crypto ramps, which decide whether fiat may be picked. The KYC status key is
 * collected from init onward. Taps arrive through onAction and leave as one-shot effects, and each
 * background collection is started under its own job id.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ReceiveViewModel(
    private val walletUseCase: CountryRegionUseCase,
    private val addressUseCase: ReceiveConfigSource,
    statusUseCase: StatusUseCase,
    private val rampUseCase: CryptoRampsUseCase,
    private val syncUseCase: WithdrawalInteractor,
) : BaseEffectViewModel<ReceiveScreenState, WalletAction, ReceiveAction>() {

    /**
     * Each getAndIncrement takes the next counter value, so the four job ids below differ from one
     * another; their declaration order fixes which value each gets.
     */
    private val ids = IdGenerator.counter
    private val walletsJobId = ids.getAndIncrement()
    private val addressJobId = ids.getAndIncrement()
    private val kycStatusJobId = ids.getAndIncrement()
    private val updateJobId = ids.getAndIncrement()

    /**
     * Every change below goes through update, which retries on concurrent changes, so two
     * coroutines copying the state at once don't drop each other's fields.
     */
    private val state = MutableStateFlow(ReceiveScreenState())
    val uiState: StateFlow<ReceiveScreenState> =
        state.asStateFlow()

    companion object {
        // Fresh receive types with CRYPTO selected and none selectable; a later address load marks
        // CRYPTO as selectable, and a ramp load may do the same for FIAT.
        internal fun getNetworkItems(): List<SelectableTypeOfReceive> =
            TypeOfReceive.entries.map {
                SelectableTypeOfReceive(
                    type = it,
                    isSelected = it == TypeOfReceive.CRYPTO,
                    isSelectable = false,
                )
            }
    }

    /**
     * Two collections start here: the KYC status flow, and a watch on the wallet–network pair.
     * That watch compares the pair by equality, so edits to other fields such as isLoading or
     * ramps never trigger a reload, while the first state collected does pass through.
     */
    init {
        statusUseCase.execute(Unit, viewModelScope).onEach {
                // Any result that is not a success sets kycStatusKey to null, and while it is null
                // OpenKycClicked sends nothing.
                val kycStatus = it.let { state -> (state as? Resource.ResourceState.ResourceSuccess<SettingsModel>)?.data }?.kycStatus?.key
                state.update { model -> model.copy(kycStatusKey = kycStatus) }
            }.collectFlowWithDelay(kycStatusJobId)

        // Reload addresses whenever the selected wallet or network changes
        state.distinctUntilChangedBy { it.selectedWallet to it.selectedNetwork }
            .onEach { loadWalletAddresses() }
            .collectFlow()
    }

    /**
     * Without both a wallet uuid and a network code nothing loads, and isLoading is left
     * unchanged.
     */
    private fun loadWalletAddresses() {
        val wallet = state.value.selectedWallet?.uuid ?: return
        val network = state.value.selectedNetwork?.code ?: return

        // A load still running for the last pick is cancelled, so its address can't replace this one's.
        DefaultStreams.zeroSpacing.openStream(addressJobId)?.cancel()
        launchTimer(
            delayMillis = addressJobId,
            restart = LaunchPolicy.RESTART,
        ) {
            state.update { it.copy(isLoading = true) }

            val kycResult = syncUseCase.executeOrFallback(Unit, true)
            val addressResult = addressUseCase.verifyCode(
                UuidNetworkParams(wallet, network)
            )

            // Both the KYC and the address requests must succeed; if either fails, the else branch
            // clears loading and shows one generic message.
            if (kycResult is Result2.Success && addressResult is Result2.Success) {
                val address = addressResult.data
                val isFiatAvailable = address.isFiatAvailable
                val isKycPassed = kycResult.data.isKycVerified

                // isLoading stays true only when fiat is available, because the ramp collection
                // below clears it. A null flag counts as neither true nor false, so a null KYC
                // flag gives isKycVerified false and no NO_KYC message.
                state.update { currentState ->
                    currentState.copy(
                        // Stays loading while the ramps are fetched below
                        isLoading = isFiatAvailable == true,
                        isKycVerified = isKycPassed == true,
                        walletAddress = address,
                        typesOfReceive = currentState.typesOfReceive.map { item ->
                            if (item.type == TypeOfReceive.CRYPTO) {
                                // With an address loaded, crypto can now be chosen; the other
                                // types keep their flags.
                                item.copy(isSelectable = true)
                            } else {
                                item
                            }
                        },
                        fiatDisabledMessageType = when {
                            // NO_KYC wins over NOT_AVAILABLE: with KYC not passed and fiat
                            // unavailable, the message is NO_KYC; when neither flag is false there
                            // is no message.
                            isKycPassed == false -> FiatDisabledMessageType.NO_KYC
                            isFiatAvailable == false -> FiatDisabledMessageType.NOT_AVAILABLE
                            else -> null
                        }
                    )
                }

                // Ramps are fetched only when fiat is available; otherwise isLoading was already
                // set to false in the update above.
                if (isFiatAvailable == true) {
                    // Ramps use the wallet and network the address above was loaded for.
                    val currentWallet = (state.value.selectedWallet ?: return@launchTimer).uuid ?: return@launchTimer
                    val currentNetwork = (state.value.selectedNetwork ?: return@launchTimer).code ?: return@launchTimer
                    rampUseCase.execute(RampRequest(wallet, network), viewModelScope)
                            .onEach {
                                // Every emission, whatever its kind, clears isLoading.
                                state.update { it.copy(isLoading = false) }
                            }
                            .onEach { rampResult ->
                                if (rampResult is Resource.ResourceState.Failure) {
                                    showMessage(UiText.somethingWentWrong)
                                }
                            }
                            .onEach { rampResult ->
                                // The ramps found are kept, and fiat can be chosen when there is one
                                // and KYC is passed.
                                if (rampResult is Resource.ResourceState.ResourceSuccess) {
                                    // cryptoRamps is replaced even by an empty list, and
                                    // isKycVerified is read from the state at this update, as set
                                    // by the address load above.
                                    state.update { current ->
                                        current.copy(
                                            cryptoRamps = rampResult.data,
                                            typesOfReceive = current.typesOfReceive.map { item ->
                                                if (item.type == TypeOfReceive.FIAT) item.copy(isSelectable = rampResult.data.isNotEmpty() && current.isKycVerified) else item
                                            },
                                        )
                                    }
                                }
                            }
                            .collectFlowWithDelay(updateJobId)
                }
            } else {
                // Also reached when only one of the two requests failed; any address and ramps
                // already in state are left as they are.
                state.update { it.copy(isLoading = false) }
                showMessage(UiText.somethingWentWrong)
            }
        }
    }

    /**
     * The picked wallet replaces the selection: its network, address, ramps and fiat message are
     * cleared and the ways of receiving reset, then the networks it receives over are loaded.
     */
    private fun onWalletSelected(wallet: DialogAction.WalletSelection.WalletDialogModel) {
        val selectedWallet = SelectedWallet(wallet.uuid, wallet.currencyName, wallet.currency, wallet.currencyIconUrl)
        // Clearing selectedNetwork changes the wallet–network pair, so the watch in init fires,
        // but loadWalletAddresses stops until a network is picked.
        state.update {
            it.copy(
                selectedWallet = selectedWallet,
                selectedNetwork = null,
                networks = null,
                walletAddress = null,
                cryptoRamps = null,
                typesOfReceive = getNetworkItems(),
                currentTypeOfReceive = TypeOfReceive.CRYPTO,
                fiatDisabledMessageType = null,
            )
        }
        // A wallet from the dialog with no uuid stays selected but loads no networks.
        val uuid = state.value.selectedWallet?.uuid ?: return
        // Loading shows the network progress; success and failure both hide it, and failure also
        // shows the generic message.
        walletUseCase.execute(GetNetworksByWalletUuidUseCaseData(uuid, AccountType.PERSONAL, OperationType.RECEIVE, null), viewModelScope)
            .onEach { result ->
                when (result) {
                    is Resource.ResourceState.Loading -> state.update { it.copy(showNetworksProgress = true) }
                    is Resource.ResourceState.ResourceSuccess -> state.update { it.copy(networks = result.data, showNetworksProgress = false) }
                    is Resource.ResourceState.Failure -> {
                        state.update { it.copy(showNetworksProgress = false) }
                        showMessage(UiText.somethingWentWrong)
                    }
                }
            }
            .collectFlowWithDelay(walletsJobId)
    }

    /** The receive screen's arguments as last taken, so the same ones are taken only once. */
    private var screen: Screen.Receive? = null

    /**
     * The receive screen's arguments, read each time it shows: an address in them (the generate
     * screen comes back with the one the server made) replaces the address shown.
     */
    override fun onScreen(screen: Screen) {
        // Other screens, and arguments equal to the ones already taken, are ignored, so an address
        // is applied once per new set of arguments and not on every redisplay.
        if (screen !is Screen.Receive || screen == this.screen) return
        this.screen = screen
        val address = screen.address ?: return
        // With no address loaded yet, walletAddress stays null and the passed address is dropped;
        // otherwise only its address field changes.
        state.update { it.copy(walletAddress = it.walletAddress?.copy(address = address)) }
    }

    /** A network picked in the networks sheet; the wallet's address on it then loads. */
    fun onSelectNetwork(network: PriceItem) {
        // This changes the wallet–network pair, which makes the watch in init reload the address.
        state.update { it.copy(selectedNetwork = network) }
    }

    /** A way of receiving picked on the screen: it becomes the selected one, if it can be chosen. */
    fun selectTypeOfReceive(type: TypeOfReceive) {
        state.update { current ->
            if (current.typesOfReceive.none { it.type == type && it.isSelectable }) return@update current
            current.copy(
                currentTypeOfReceive = type,
                typesOfReceive = current.typesOfReceive.map { it.copy(isSelected = it.type == type) },
            )
        }
    }

    /**
     * Each action sends at most one effect, and only when the values it needs are present;
     * otherwise it does nothing and shows no message.
     */
    fun onAction(action: WalletAction) {
        when (action) {
            // Selecting in the dialog picks the wallet and loads its networks.
            WalletAction.WalletSelectClicked ->
                sendEffect(
                    WalletSelectionDialog(
                        config = DialogAction.WalletSelection(
                            walletFilters = DialogAction.WalletSelection.WalletFiltersDialogModel(isReceivable = true),
                            showBalance = true,
                            onSelectClicked = ::onWalletSelected,
                        )
                    )
                )

            is WalletAction.OpenKycClicked ->
                state.value.kycStatusKey?.let {
                    sendEffect(
                        KycVerification(Screen.SettingsKycVerification(it))
                    )
                }

            is WalletAction.ReceiveViaClicked -> {
                val wallet = state.value.selectedWallet?.uuid
                val network = state.value.selectedNetwork?.code
                val provider = action.rampName

                // The wallet uuid, the network code and the tapped ramp's name are all needed
                // before the ramp screen opens.
                if (wallet != null && network != null && provider != null) {
                    sendEffect(
                        ReceiveViaRamp(
                            config = Screen.ReceiveViaRamp(
                                wallet,
                                network,
                                provider,
                            )
                        )
                    )
                }
            }

            is WalletAction.GenerateNewAddressClicked -> {
                val wallet = state.value.selectedWallet?.uuid
                val network = state.value.selectedNetwork?.code
                if (wallet != null && network != null) {
                    sendEffect(
                        GenerateAddress(
                            config = Screen.GenerateAddress(
                                wallet,
                                network,
                            )
                        )
                    )
                }
            }

            is WalletAction.ShowQrClicked -> {
                // No QR effect is sent until an address has loaded.
                state.value.walletAddress?.address?.let { address ->
                    sendEffect(
                        ShowQr(Screen.ReadyToScanQrCode(address))
                    )
                }
            }
        }
    }
}
