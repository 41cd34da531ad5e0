/*
 * Keeps the state of a withdrawal form in one MutableStateFlow and derives from it the requests
 * and the form's readiness to send. Screen actions only update that state. Flows started in init
 * react to the changes: a new wallet loads its networks, a complete set of fields asks for a
 * commission, and an address with currency and network is checked as trusted. Each new offer's
 * validity restarts the countdown, and readiness combines the form's completeness with that
 * countdown. Each request is collected through launchSingleFlow under a fixed id, so a newer
 * request cancels the one still running.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.ZonedDateTime

internal class WithdrawalFormViewModel(
    scopedStateHolder: ScopedStateHolder,
    val calcCommissionUseCase: OrderSubmissionFlow,
    val repository: AddressRepository,
    val withdrawalRepository: CountryRegionUseCase,
    val checkTrustedAddressUseCase: P2pTransferUseCase,
    state: WithdrawalInteractor,
    statusUseCase: StatusUseCase,
) : BaseEffectViewModel<WithdrawalUiState, WithdrawFormAction, WithdrawalEffect>(scopedStateHolder) {

    /**
     * Each view model takes consecutive values from the shared counter, so each kind of request
     * has its own key in singleFlows and a request only replaces one of its own kind.
     */
    val initialRequestId = IdGenerator.counter.getAndIncrement()
    val trustedAddressRequestId = IdGenerator.counter.getAndIncrement()
    val sessionId = IdGenerator.counter.getAndIncrement()
    val commissionRequestId = IdGenerator.counter.getAndIncrement()
    val submitRequestId = IdGenerator.counter.getAndIncrement()

    /**
     * The only mutable copy of the form; every action and every response goes through update on
     * it.
     */
    val stateHolder = MutableStateFlow(WithdrawalUiState())
    val uiState = stateHolder.asStateFlow()

    /** The effects for the navigator, one collector each. */
    val events: Flow<WithdrawalEffect> get() = effectFlow

    /** The running collection per request id; a new one under the same id replaces it. */
    private val singleFlows = HashMap<Long, Job>()

    /**
     * Started again with the validUntil seconds of each new commission offer; its isRunning flow
     * gates readiness further down.
     */
    val countdownTimer: CountdownTimer =
        CountdownTimer(
            viewModelScope = viewModelScope
        )

    val fieldsFlow = countdownTimer.countdownFlow

    val errorFlow = countdownTimer.errorFlow

    /**
     * Its current value is passed as the time left when the summary screen is built.
     */
    val balanceFlow = countdownTimer.balanceFlow


    init {
        // Logs every state the form passes through.
        stateHolder.onEach {
                val logger = Logger.root
                logger.tag("WithdrawalUiState:VM")
                logger.debug(it.toString())
            }.collectFlow()

        // The KYC status of the settings; an absent status counts as approved.
        statusUseCase.execute(Unit, viewModelScope).onEach { status ->
                if (status is Resource.ResourceState.ResourceSuccess) {
                    // For example, a null kycStatus gives APPROVED, so isKycVerified becomes true.
                    val kycStatus = status.data.kycStatus ?: KycStatus.APPROVED
                    stateHolder.update { it.copy(isKycVerified = kycStatus == KycStatus.APPROVED) }
                }
            }.collectFlow()

        // Loading and failure leave the state as it is; only a loaded profile changes whether a
        // withdrawal is allowed.
        state.observe(Unit, FetchMode.CacheOrRefresh, null).onEach { status ->
                when (status) {
                    is Resource.ResourceState.Loading -> Unit
                    is Resource.ResourceState.ResourceSuccess -> {
                        val profile = status.data
                        // Only a block date that is still in the future blocks and is shown
                        val lockedUntil = profile.lockPayoutTo?.takeIf { date -> date.isAfter(ZonedDateTime.now()) }
                        stateHolder.update {
                            it.copy(
                                withdrawalAllowed = lockedUntil == null,
                                blockedUntil = lockedUntil
                                    ?.let { date -> date.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) },
                            )
                        }

                        // This step reads blockedUntil as the update just above left it, so it
                        // must stay after that update: a blocked account cannot send.
                        stateHolder.update {
                            if (stateHolder.value.blockedUntil != null) it.copy(isReady = false) else it
                        }
                    }
                    is Resource.ResourceState.Failure -> Unit
                }
            }.collectFlow()

        // A newly chosen wallet loads the networks its currency is withdrawn over.
        stateHolder.map { it.wallet }
                .distinctUntilChanged()
                .onEach { wallet -> if (wallet != null) loadNetworks(wallet) }.collectFlow()

        // Started here once; RefreshCommissionClicked starts it again, replacing this collection
        // under the same id.
        subscribeForCalcCommission()

        // Each new commission offer restarts the countdown of its validity (the calculation's loading
        // comes between two offers, so a refreshed offer of the same seconds restarts it too).
        stateHolder.map { it.priority.takeUnless { option -> option.isLoading }?.validUntil }
                .distinctUntilChanged()
                .onEach { seconds -> if (seconds != null) countdownTimer.start(seconds) }.collectFlow()

        // buildTrustedAddressData reads the current state, so any change recomputes it. Incomplete
        // data is dropped, and equal data is not checked twice. The 300 ms debounce means typing
        // an address leads to one check after the pause, not one per key.
        stateHolder.map { buildTrustedAddressData() }
                .mapNotNull { it }
                .distinctUntilChanged()
                .debounce(300L)
                .onEach(::getTrustedAddress).collectFlow()

        // Ready to send once the form is complete (a wallet, a network, the address and amount
        // accepted, the memo the network asks for, the travel-rule details when they apply), for as
        // long as the commission's countdown runs.
        stateHolder
                .transformLatest { state ->
                    val travelRuleComplete = !state.travelRuleRequired || (
                        state.walletType != TravelRuleWalletType.NONE &&
                            (state.walletType != TravelRuleWalletType.VASP || state.vasp != null) &&
                            state.additionalInputs.all { it.text.isNotBlank() && it.text.length <= 255 })
                    // Every condition must hold. For example, a network with memoAvailable true
                    // and a null memo keeps the form not ready. So does a travel-rule field longer
                    // than 255 characters, or a commission still loading after a field changed.
                    val complete = state.wallet != null && state.network != null && state.address.isAccepted() &&
                        state.amount.isAccepted() && state.blockedUntil == null &&
                        !state.priority.isLoading && state.priority.commission != null &&
                        (state.network?.memoAvailable != true || state.memo != null) && travelRuleComplete
                    // transformLatest cancels the previous emitAll on every new state, so
                    // readiness follows the countdown only while the latest state is complete, and
                    // drops to false as soon as it is not.
                    if (complete) emitAll(countdownTimer.isRunning) else emit(false)
                }
                .distinctUntilChanged()
                .onEach { ready -> stateHolder.update { it.copy(isReady = ready) } }.collectFlow()
    }

    /** The networks [wallet]'s currency is withdrawn over; the first is chosen. */
    fun loadNetworks(wallet: DialogAction.WalletSelection.WalletDialogModel) {
        // Runs under initialRequestId, so choosing another wallet cancels the load still running
        // for the previous one.
        launchSingleFlow(
            withdrawalRepository.execute(
                GetNetworksByWalletUuidUseCaseData(wallet.uuid.orEmpty(), uiState.value.account ?: AccountType.PERSONAL, OperationType.WITHDRAWAL, wallet.currency),
                viewModelScope,
            ).onEach { status ->
                if (status is Resource.ResourceState.ResourceSuccess) {
                    val networks = status.data
                    stateHolder.update {
                        // A response that arrives after the user picked another wallet is dropped.
                        // Otherwise the first network is chosen and old commission options are
                        // cleared.
                        if (it.wallet != wallet) it
                        else it.copy(networks = networks, network = networks.firstOrNull(), commissionOptions = null)
                    }
                }
            },
            initialRequestId,
        )
    }

    /**
     * Collects [flow] under [id] in the view model's scope; a flow already collected under the
     * same id is cancelled first.
     */
    fun launchSingleFlow(flow: Flow<*>, id: Long) {
        // Cancelling before storing ensures at most one collection per id is running.
        singleFlows.remove(id)?.cancel()
        // The collected values are ignored; the flow's own onEach steps carry all the work.
        singleFlows[id] = viewModelScope.launch { flow.collect {} }
    }

    fun subscribeForCalcCommission() {
        // Restarting this collection on a StateFlow replays the current state at once. So a
        // refresh asks again for the current fields after the debounce, even when they have not
        // changed.
        launchSingleFlow(
            stateHolder
                // The commission is only requested once every required field is filled in
                .filter {
                    // The form's memo, comment and fee flag are sent too, but they are not
                    // required here.
                    it.account != null && it.wallet != null && it.address.isAccepted() &&
                        it.network != null && it.amount.isAccepted()
                }
                .mapNotNull {
                    // Only the fields below take part in the comparison. So the loading and result
                    // updates this flow writes itself cause no new request.
                    CalcCommissionUseCaseData(
                        isSubtract = it.commissionFromPersonal,
                        trustedAddress = it.secure,
                        networkCode = it.network?.code,
                        amount = it.amount.value,
                        address = it.address.value,
                        memo = it.memo,
                        comment = it.comment,
                        walletTypeFrom = it.account?.value,
                        currency = it.wallet?.currency,
                    )
                }
                .distinctUntilChanged()
                .debounce(300L)
                .onEach { request ->
                    launchSingleFlow(
                        calcCommissionUseCase.execute(request, viewModelScope)
                            .onEach { status ->
                                when (status) {
                                    is Resource.ResourceState.Loading -> stateHolder.update {
                                        // Readiness turns false at once, and the countdown's value
                                        // turns null. This lets the next offer restart it even
                                        // with the same seconds.
                                        it.copy(
                                            isCommissionLoading = true,
                                            priority = CommissionOption.loading(it.priority),
                                        )
                                    }
                                    // A failed request leaves no offer for these fields; the chosen type stays.
                                    is Resource.ResourceState.Failure -> stateHolder.update {
                                        // Keeps only the chosen type, with no commission, so the
                                        // form cannot become ready until a later request succeeds.
                                        it.copy(isCommissionLoading = false, priority = CommissionOption(type = it.priority.type))
                                    }
                                    is Resource.ResourceState.ResourceSuccess -> Unit
                                }
                            }
                            .onEach { status ->
                                if (status is Resource.ResourceState.Failure && !status.isHandled) {
                                    // The request is placed under submitRequestId, so a newer
                                    // request after another debounced change cancels this one
                                    // while it runs.
                                    val error = status.error
                                    // An address error from the server marks the address field as invalid
                                    stateHolder.update {
                                        // A failure without an address message sets isValid to
                                        // true and clears the field's error. One with a message
                                        // marks the address invalid and shows that message under
                                        // it.
                                        it.copy(
                                            address = it.address.copy(
                                                isValid = error?.address == null,
                                                error = error?.address?.let { message -> UiText.Str(message) },
                                            )
                                        )
                                    }
                                    // The general message of the error, if any, is shown as well.
                                    showMessage(error?.message?.let { UiText.Str(it) })
                                }
                            }
                            .onEach { status ->
                                if (status is Resource.ResourceState.ResourceSuccess) {
                                    val response = status.data
                                    stateHolder.update { state ->
                                        val selected = response.priorityList.firstOrNull { state.priority.type == it.type }
                                        state.copy(
                                            isCommissionLoading = false,
                                            commissionOptions = response.priorityList.map { it.toCommissionOption(state) },
                                            priority = selected?.toCommissionOption(state) ?: state.priority,
                                            travelRuleRequired = selected != null && selected.travelRule,
                                        )
                                    }
                                }
                            },
                        submitRequestId,
                    )
                },
            commissionRequestId,
        )
    }

    fun handleAction(action: WithdrawFormAction) {
        when (action) {
            is WithdrawFormAction.ScreenStarted -> {
                // Checks the address at once, without the debounce of the flow in init.
                buildTrustedAddressData()?.let { getTrustedAddress(it) }

                action.config?.let { screen ->
                    screen.address?.let { updateAddress(it) }

                    screen.accountType?.let { value ->
                        val account = AccountType.fromValue(value)
                        // An account value that does not map to an AccountType is ignored.
                        if (account != null) {
                            stateHolder.update { it.copy(account = account) }
                        }
                    }
                }

            }

            is WithdrawFormAction.RecipientAddressEntered -> {
                updateAddress(action.address)
            }

            is WithdrawFormAction.SecureRecipientAddressChanged -> {
                stateHolder.update { it.copy(secure = action.value) }
            }

            is WithdrawFormAction.NetworkSelected -> {
                stateHolder.update { state ->
                    if (state.network != action.network) {
                        state.copy(
                            network = action.network,
                            isAddressTrusted = null,
                            commissionOptions = null,
                        ).withAmount(state.amount.value)
                    } else {
                        state
                    }
                }
            }

            is WithdrawFormAction.AmountChanged -> {
                stateHolder.update { it.withAmount(action.amount) }
            }

            is WithdrawFormAction.SendAllClicked -> {
                // Without a wallet the amount becomes an empty string.
                stateHolder.update { it.withAmount(it.wallet?.balance ?: "") }
            }

            is WithdrawFormAction.MemoEntered -> {
                stateHolder.update { it.copy(memo = action.memo) }
            }

            is WithdrawFormAction.CommentEntered -> {
                stateHolder.update { it.copy(comment = action.comment) }
            }

            is WithdrawFormAction.PrioritySelected -> {
                stateHolder.update { it.copy(priority = action.priority) }
            }

            is WithdrawFormAction.RecipientsWalletTypeSelected -> {
                val walletType = action.walletType

                // A private wallet has no VASP
                if (walletType == TravelRuleWalletType.PRIVATE_WALLET) {
                    // Clearing the VASP here keeps an earlier choice from being sent with a
                    // private wallet.
                    stateHolder.update { it.copy(vasp = null) }
                }

                stateHolder.update { it.copy(walletType = walletType) }
            }

            is WithdrawFormAction.VaspNameSelected -> {
                stateHolder.update { it.copy(vasp = action.vaspName) }
            }

            is WithdrawFormAction.CommissionFromPersonalChanged -> {
                stateHolder.update {
                    // Changing who pays the fee changes the commission request, but that request
                    // only starts after the debounce. Turning readiness off here covers that gap.
                    it.copy(commissionFromPersonal = action.value, isReady = false)
                }
            }

            is WithdrawFormAction.AdditionalInputChanged -> {
                val input = action.input

                // Invalid input is not stored, so the field keeps its last valid text.
                if (input.isValid()) {
                    val currentInputs = stateHolder.value.additionalInputs.toMutableList()
                    val index = currentInputs.indexOfFirst { it.type == input.type }

                    // Replaces the stored input of the same type, keeping the order of the list.
                    currentInputs[index] = input

                    stateHolder.update { it.copy(additionalInputs = currentInputs.toList()) }
                }
            }

            is WithdrawFormAction.RefreshCommissionClicked -> {
                subscribeForCalcCommission()
            }

            is WithdrawFormAction.WithdrawClicked -> {
                // The state is read once, so every field of the summary comes from the same
                // snapshot.
                if (stateHolder.value.isReady) {
                    val state = stateHolder.value
                    val timeLeft = balanceFlow.value
                    val inputs = state.additionalInputs.associate { it.type to it.text }

                    val wallet = state.wallet
                    val network = state.network
                    val priority = state.priority

                    val commission = Screen.WithdrawalSummary.Commission(
                        priority.type.name,
                        priority.commission,
                        priority.amount,
                        priority.total,
                        priority.validUntil,
                        priority.isFeeIncluded,
                    )

                    // Counterparty details are only sent when the travel rule applies
                    val recipient = if (state.travelRuleRequired) {
                        // With NONE the summary gets no wallet kind.
                        val walletKind = when (state.walletType) {
                            TravelRuleWalletType.VASP -> Screen.WithdrawalSummary.Recipient.WalletKind.Vasp
                            TravelRuleWalletType.PRIVATE_WALLET -> Screen.WithdrawalSummary.Recipient.WalletKind.Private
                            TravelRuleWalletType.NONE -> null
                        }
                        Screen.WithdrawalSummary.Recipient(
                            inputs[TravelRuleFieldType.CounterPartyName],
                            inputs[TravelRuleFieldType.CounterPartyDateOfBirth],
                            inputs[TravelRuleFieldType.CounterPartyPlaceOfBirth],
                            state.vasp?.name,
                            walletKind,
                            state.vasp?.id,
                        )
                    } else {
                        null
                    }

                    // The arguments are positional, so their order must match the constructor of
                    // WithdrawalSummary.
                    val screen = Screen.WithdrawalSummary(
                        wallet?.uuid,
                        wallet?.currency,
                        wallet?.currencyDecimal,
                        network?.code,
                        network?.name,
                        network?.tokenStandard,
                        state.address.value,
                        state.isAddressTrusted,
                        state.secure,
                        state.amount.value,
                        state.comment,
                        state.commissionFromPersonal,
                        commission,
                        state.isReady,
                        state.account?.value,
                        state.memo,
                        recipient,
                        timeLeft,
                    )

                    sendEffect(WithdrawalEffect.ShowSummary(screen))
                }
            }

            // The dialog offers only withdrawable wallets of the current account.
            WithdrawFormAction.WalletSelectClicked -> {
                val account = uiState.value.account
                val wallet = DialogAction.WalletSelection(
                    walletFilters = DialogAction.WalletSelection.WalletFiltersDialogModel(account?.value, isWithdrawable = true),
                    onSelectClicked = { selected ->
                        // Another wallet starts the form over for its currency.
                        stateHolder.update {
                            // Wallets are compared by uuid. A new one clears the networks, the
                            // network and the options, so no commission is requested until its
                            // networks arrive through the wallet flow in init.
                            if (it.wallet?.uuid == selected.uuid) it
                            else it.copy(wallet = selected, networks = emptyList(), network = null, commissionOptions = null)
                        }
                    },
                )

                sendEffect(
                    WithdrawalEffect.ShowWallets(
                        wallet
                    )
                )

            }
        }
    }


    fun buildTrustedAddressData(): CheckTrustedAddressUseCaseData? {
        return stateHolder.value.let {
            val address = it.address.value
            val currency = it.wallet?.currency
            val network = it.network?.code

            // Only blank addresses are rejected. For example, "  " gives null, while an address
            // with spaces around it is sent as typed.
            if (address.trim().isNotEmpty() && currency != null && network != null) {
                CheckTrustedAddressUseCaseData(address, currency, network)
            } else {
                null
            }
        }
    }

    /**
     * Runs under trustedAddressRequestId, so a newer check cancels a running one.
     */
    fun getTrustedAddress(data: CheckTrustedAddressUseCaseData) {
        launchSingleFlow(
            checkTrustedAddressUseCase.execute(data, viewModelScope)
                .onEach { status ->
                    when (status) {
                        is Resource.ResourceState.Loading -> stateHolder.update { it.copy(isAddressTrusted = null) }
                        is Resource.ResourceState.ResourceSuccess, is Resource.ResourceState.Failure -> Unit
                    }
                }
                .onEach { status ->
                    if (status is Resource.ResourceState.Failure && !status.isHandled) {
                        showMessage(status.error?.let { UiText.Str(it) }, MessageType.ERROR)
                    }
                }
                .onEach { status ->
                    if (status is Resource.ResourceState.ResourceSuccess) {
                        val trusted = status.data
                        // The result also sets secure, overwriting a choice the user made before
                        // the check ended.
                        stateHolder.update { it.copy(isAddressTrusted = trusted, secure = trusted) }
                    }
                },
            trustedAddressRequestId,
        )
    }

    fun updateAddress(address: String) {
        stateHolder.update {
            // The same text leaves the field as it is, so its current validity and error stay. New
            // text replaces it with a fresh InputField, which also drops any error the server set
            // earlier.
            if (it.address.value != address) {
                it.copy(
                    address = InputField(address, false, null)
                )
            } else {
                it
            }
        }
    }

}
