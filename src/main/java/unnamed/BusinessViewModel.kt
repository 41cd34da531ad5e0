package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class BusinessViewModel(
    flowUseCase: BusinessFlagUseCase,
    private val businessRepository: BusinessRepository,
    private val transactionRepository: TransactionRepository,
    private val countRepository: CountRepository,
    private val merchantsRepository: MerchantsRepository,
    private val walletsRepository: WalletsRepository,
    private val settingsRepository: SettingsRepository,
    private val transactionsRepository: WalletTypeDispatcher,
) : BaseEffectViewModel<BusinessState, BusinessAction, BusinessEffect>() {

    private val _state = MutableStateFlow(BusinessState())
    val state: StateFlow<BusinessState> = _state.asStateFlow()

    /**
     * Both keys are taken once per instance from the shared counter, so every merchants load
     * reuses one key and every transactions load another.
     */
    private val merchantsRequestId = IdGenerator.counter.getAndIncrement()
    private val transactionsRequestId = IdGenerator.counter.getAndIncrement()

    // Loads business wallets page by page and maps them to the core model.
    val walletsPager = createPagination(this) {
        when (
            val result = walletsRepository.fetchPage(
                WalletsRequest(
                    type = AccountType.BUSINESS,
                    requestFields = TransactionsFilter(),
                ),
            )
        ) {
            is PagingResult.Error -> PagingResult.Error(result.value)
            is PagingResult.Page -> PagingResult.Page(result.items.map(WalletDto::toCoreModel), result.metadata)
        }
    }
    val wallets = walletsPager.state

    init {

        businessRepository.observe(Unit, CachePolicy.CacheOrRefresh, null).onEach { resource ->
                when (resource) {
                    is Resource.ResourceState.Loading -> Unit

                    is Resource.ResourceState.ResourceSuccess -> {
                        val dtoInfo = resource.data.merchantWallet
                        // A wallet summary is built only when the turnover and its wallet are both
                        // present; otherwise it stays null.
                        val wallet = dtoInfo?.turnover?.wallet?.let { walletDto ->
                            BusinessWalletInfo(
                                type = walletDto.type?.formatLabel(),
                                currency = walletDto.currency,
                                balance = walletDto.balance,
                            )
                        }
                        // businessInfo becomes null when merchantWallet is absent. The turnover
                        // keeps its month turnover and limit, but its wallet is swapped for the
                        // summary above.
                        _state.update {
                            it.copy(
                                businessInfo = dtoInfo?.let { dto ->
                                    dto.copy(
                                        level = dto.level?.formatLabel(),
                                        turnover = dto.turnover?.let { turnover ->
                                            BusinessTurnover(wallet, turnover.monthTurnover, turnover.turnoverLimit)
                                        },
                                    )
                                },
                            )
                        }
                    }

                    is Resource.ResourceState.Failure -> Unit
                }
            }.collectFlow()

        transactionRepository.observe(Unit, CachePolicy.CacheOrRefresh, null).onEach { resource ->
                when (resource) {
                    is Resource.ResourceState.Loading -> Unit

                    is Resource.ResourceState.ResourceSuccess -> {
                        val balances = resource.data
                        _state.update {
                            it.copy(
                                profileTitle = balances.title,
                                profileDetails = balances.details,
                                email = balances.email?.formatValue(),
                            )
                        }
                    }

                    is Resource.ResourceState.Failure -> Unit
                }
            }.collectFlow()

        countRepository.observe(Unit, CachePolicy.CacheOrRefresh, null).onEach { resource ->
                when (resource) {
                    is Resource.ResourceState.Loading -> Unit

                    is Resource.ResourceState.ResourceSuccess -> {
                        val count = resource.data
                        // The count is kept as text.
                        _state.update { it.copy(pendingCount = count.toString()) }
                    }

                    is Resource.ResourceState.Failure -> Unit
                }
            }.collectFlow()

        // Both stages see every emission, the failure stage first. Failure can only turn the
        // actions off, and success sets them from the flags.
        settingsRepository.observe(Unit, CachePolicy.CacheOrRefresh, null)
                .onEach { resource ->
                    when (resource) {
                        is Resource.ResourceState.Loading,
                        is Resource.ResourceState.ResourceSuccess,
                        -> Unit

                        // An unhandled failure turns both actions off.
                        is Resource.ResourceState.Failure -> {
                            // Only a failure not yet handled is reported and disables both
                            // actions. An already handled one leaves the flags as they were.
                            if (!resource.isHandled) {
                                resource.error
                                _state.update {
                                    it.copy(
                                        transferEnabled = false,
                                        sendEnabled = false,
                                    )
                                }
                            }
                        }
                    }
                }
                .onEach { resource ->
                    when (resource) {
                        is Resource.ResourceState.Loading -> Unit

                        is Resource.ResourceState.ResourceSuccess -> {
                            val flags = resource.data
                            _state.update {
                                it.copy(
                                    transferEnabled = flags.transferEnabled ?: false,
                                    sendEnabled = flags.sendEnabled ?: false,
                                )
                            }
                        }

                        is Resource.ResourceState.Failure -> Unit
                    }
                }.collectFlow()

        flowUseCase.execute(Unit, requestContext).onEach { resource ->
                when (resource) {
                    is Resource.ResourceState.Loading -> Unit

                    is Resource.ResourceState.ResourceSuccess -> {
                        // The result of the flag use case is stored as hasPassword.
                        val hasPassword = resource.data
                        _state.update { it.copy(hasPassword = hasPassword) }
                    }

                    is Resource.ResourceState.Failure -> Unit
                }
            }.collectFlow()
    }

    fun loadMerchants() {
        launchKeyed(
            merchantsRepository.execute(Unit, requestContext).onEach { resource ->
                when (resource) {
                    is Resource.ResourceState.Loading -> Unit

                    is Resource.ResourceState.ResourceSuccess -> {
                        val list = resource.data
                        _state.update { it.copy(merchants = list) }
                    }

                    is Resource.ResourceState.Failure -> Unit
                }
            },
            merchantsRequestId,
        )
    }

    fun loadTransactions() {
        launchKeyed(
            transactionsRepository.execute(
                GetTransactionsData(
                    accountType = TransactionsAccountType.BUSINESS,
                    request = WalletTransactionsRequest(),
                ),
                requestContext,
            ).onEach { resource ->
                when (resource) {
                    is Resource.ResourceState.Loading -> Unit

                    is Resource.ResourceState.ResourceSuccess -> {
                        val page = resource.data
                        // At most the first five items are shown, so a page of 12 gives 5. A null
                        // item list gives an empty list.
                        _state.update { it.copy(transactions = page.items?.take(5)?.map { item -> item.toUiModel() } ?: emptyList()) }
                    }

                    is Resource.ResourceState.Failure -> Unit
                }
            },
            transactionsRequestId,
        )
    }

    fun onEvent(action: BusinessAction) {
        when (action) {
            BusinessAction.ScreenStarted -> {
                loadMerchants()
                loadTransactions()
                // The pager is paused after both loads start.
                walletsPager.setPaused(true)
            }

            BusinessAction.RefreshPulled -> {
                // The pager stays paused until updateGroup returns, because resume runs after it
                // inside the same block.
                walletsPager.setPaused(true)
                service {
                    updateGroup()

                    walletsPager.setPaused(false)
                }
                // These reloads are not placed inside the service block, so they are not held back
                // by updateGroup.
                loadMerchants()
                loadTransactions()
            }

            BusinessAction.OpenSendClicked -> {
                // The comparison with true makes a null flag count as disabled.
                if (state.value.sendEnabled == true) {
                    // The password is checked only once sending is enabled. Without one, password
                    // creation opens for the business account type.
                    if (state.value.hasPassword) {
                        sendEffect(BusinessEffect.OpenStaticPayment)
                    } else {
                        sendEffect(BusinessEffect.OpenCreatePassword(accountType = AccountType.BUSINESS.value))
                    }
                } else {
                    showError(UiText.resource(R.string.ui_errors_service_unavailable))
                }
            }

            BusinessAction.OpenTransferClicked -> {
                // A null flag counts as disabled here too.
                if (state.value.transferEnabled == true) {
                    sendEffect(BusinessEffect.OpenTransfer)
                } else {
                    showError(UiText.resource(R.string.ui_errors_service_unavailable))
                }
            }

            is BusinessAction.TransactionClicked -> {
                // The selection and the dialog flag are always set together and cleared together
                // on dismiss, so a visible dialog has its transaction.
                _state.update {
                    it.copy(
                        selectedTransaction = action.transaction,
                        transactionDialogVisible = true,
                    )
                }
            }

            BusinessAction.TransactionDetailsDialogDismissed -> {
                _state.update {
                    it.copy(
                        selectedTransaction = null,
                        transactionDialogVisible = false,
                    )
                }
            }
        }
    }
}
