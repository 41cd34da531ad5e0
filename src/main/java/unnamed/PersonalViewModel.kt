package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import unnamed.Resource

/**
 * Merges the count, profile, account details and balance flags into one PersonalState, while
 * personal wallets are paged separately through walletsPagination.
 */
class PersonalViewModel(
    offerStateMapper: CountUseCase,
    ro: ResourceProvider,
    private val walletsRepository: WalletsRepository,
    private val transactionsRepository: TransactionListRepository,
    private val profileRepository: ProfileRepository,
    private val detailsRepository: AccountDetailsRepository,
    private val balanceRepository: BalanceRepository,
    private val sessionStore: TransactionDetailsRepository
) : BaseEffectViewModel<PersonalState, Any, PersonalEffect>() {
    private val mutableState: MutableStateFlow<PersonalState> = MutableStateFlow(PersonalState())
    private val state: StateFlow<PersonalState> = mutableState.asStateFlow()
    /**
     * Fixed key for this instance, so every updateTransactions call reuses the same job key.
     */
    private val id: Long = JobKeys.counter.getAndIncrement()

    /**
     * The page argument is ignored: each load asks for the first 5 personal wallets with order
     * "1", keeping error messages and mapping each item.
     */
    private val walletsPagination = createPagination<WalletTransactionsModel>(this) { _ ->
        when (
            val result = walletsRepository.loadWallets(
                WalletsQuery(
                    walletType = WalletType.PERSONAL,
                    request = WalletsRequest(limit = 5, order = "1")
                )
            )
        ) {
            is PagingResult.Error -> PagingResult.Error(result.value)
            is PagingResult.Page -> PagingResult.Page(
                result.items.map(WalletItemMapper::map),
                result.metadata
            )
        }
    }

    val pagingFlow: StateFlow<PagingState<WalletTransactionsModel>> = walletsPagination.state

    init {
        // Loading and Failure are ignored, so the count keeps its last value until the next
        // success.
        offerStateMapper.observe(Unit, CachePolicy.CacheOrRefresh, null).onEach { resource ->
                when (resource) {
                    is Resource.ResourceState.Loading -> {}
                    is Resource.ResourceState.ResourceSuccess -> {
                        mutableState.update {
                            it.copy(
                                count = resource.data.toString()
                            )
                        }
                    }
                    is Resource.ResourceState.Failure -> {}
                }
            }.collectFlow()
        profileRepository.observe(Unit, CachePolicy.CacheOrRefresh, null).onEach { resource ->
                when (resource) {
                    is Resource.ResourceState.Loading -> {}
                    is Resource.ResourceState.ResourceSuccess -> {
                        // A null user clears userWallet. Only the name parts that are present get
                        // capitalized.
                        val user = resource.data.user
                        mutableState.update {
                            it.copy(
                                userWallet = user?.let { result ->
                                    result.copy(
                                        lastName = result.lastName?.let { name -> TextFormatting.capitalize(name) },
                                        firstName = result.firstName?.let { name -> TextFormatting.capitalize(name) },
                                        middleName = result.middleName?.let { name -> TextFormatting.capitalize(name) }
                                    )
                                }
                            )
                        }
                    }
                    is Resource.ResourceState.Failure -> {}
                }
            }.collectFlow()
        detailsRepository.observe(Unit, CachePolicy.CacheOrRefresh, null).onEach { resource ->
                when (resource) {
                    is Resource.ResourceState.Loading -> {}
                    is Resource.ResourceState.ResourceSuccess -> {
                        val details = resource.data
                        // A different email restarts the wallets pagination
                        if (state.value.email != details.email) {
                            walletsPagination.refresh(false)
                        }

                        // The email check above must read state before this update. Updating first
                        // would make the emails always equal, and pagination would never refresh.
                        mutableState.update {
                            it.copy(
                                phone = details.phone,
                                email = details.email,
                                displayName = details.name?.let { name -> TextFormatting.formatName(name) }
                            )
                        }
                    }

                    is Resource.ResourceState.Failure -> {

                    }
                }
            }.collectFlow()

        // Two passes over one flow: the first handles failures, the second successes. A failure
        // resets the flags only while it is not yet handled.
        (flow = balanceRepository.observe(Unit, CachePolicy.CacheOrRefresh, null)
                .onEach { resource ->
                    when (resource) {
                        is Resource.ResourceState.Loading -> {}
                        is Resource.ResourceState.ResourceSuccess -> {}
                        is Resource.ResourceState.Failure -> {
                            // An unhandled failure clears all flags
                            if (!resource.hasBeenHandled()) {
                                resource.error
                                mutableState.update {
                                    it.copy(
                                        isVerified = false,
                                        isKycPassed = false,
                                        isEmailConfirmed = false,
                                        isPhoneConfirmed = false,
                                        isTwoFactorEnabled = false
                                    )
                                }
                            }
                        }
                    }
                }
                .onEach { resource ->
                    when (resource) {
                        is Resource.ResourceState.Loading -> {}
                        is Resource.ResourceState.ResourceSuccess -> {
                            // Any flag that is null is shown as false.
                            val flags = resource.data
                            mutableState.update {
                                it.copy(
                                    isVerified = flags.isVerified ?: false,
                                    isKycPassed = flags.isKycPassed ?: false,
                                    isEmailConfirmed = flags.isEmailConfirmed ?: false,
                                    isPhoneConfirmed = flags.isPhoneConfirmed ?: false,
                                    isTwoFactorEnabled = flags.isTwoFactorEnabled ?: false
                                )
                            }
                        }
                        is Resource.ResourceState.Failure -> {}
                    }
                }).collectFlow()
    }

    /**
     * A null cursor is sent as an empty string. Only the first 5 transactions are kept, and a null
     * list becomes empty.
     */
    fun updateTransactions() {
        collectFlowKeyed(
            transactionsRepository.request(
                OfferStateMapper(

                    filters = TransactionFilters(
                        order = "1",
                        cursorValue = state.value.cursor ?: ""
                    )
                ),
                requestContext
            ).onEach { resource ->
                when (resource) {
                    is Resource.ResourceState.Loading -> {}
                    is Resource.ResourceState.ResourceSuccess -> {
                        val page = resource.data
                        mutableState.update {
                            it.copy(
                                transactions = page
                                    .transactions
                                    ?.take(5)
                                    ?.map(TransactionItemMapper::map)
                                    .orEmpty()
                            )
                        }
                    }
                    is Resource.ResourceState.Failure -> {}
                }
            },
            id
        )
    }
}
