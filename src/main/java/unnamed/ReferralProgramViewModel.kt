/*
 * Drives the referral screen by merging three use-case flows, started once in init, into one state
 * flow, alongside a separate paginated list of referral models. Each flow writes into mutableState
 * through update, so concurrent emissions only replace the fields they own. Outside code reads the
 * read-only state, while handleIntent turns user intents into a Back effect or a pagination reset.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class ReferralProgramViewModel(
    searchResultMapper: SearchResultMapper,
    resultMapper: ResultMapper7,
    statusUseCase: StatusUseCase,
    userPreferencesUseCase: GetUserPreferencesUseCase,
) : BaseEffectViewModel<ReferralState, ReferralIntent, ReferralEffect>() {
    private val mutableState = MutableStateFlow(ReferralState())
    override val state: StateFlow<ReferralState> = mutableState
    /**
     * The pagination holder pulls pages from searchResultMapper and converts each ReferralModel
     * with toUi, independently of mutableState.
     */
    val uiStateHolder =
        PaginationStateFlowProvider.provide(
            viewModel = this,
            tabConfig = PaginationStateFlowProvider.createTabConfig(2, 3),
            repository = searchResultMapper,
            mapper = ReferralModel::toUi,
        )

    val uiState = uiStateHolder.uiState

    init {
        // Unlike the flows below, every emission is used without filtering, and both totals are
        // written through the private properties at the end of the class.
        resultMapper
            .mapResult(Unit, viewModelScope)
            .map {
                total_received = it.currency
                total_received_sum = it.sumBalance
            }
            .launch()

        // Only successful results reach map, so loading and failure emissions leave the current
        // theme unchanged.
        userPreferencesUseCase
            .mapResult(Unit, viewModelScope)
            .filterIsInstance<Resource.ResourceState.ResourceSuccess<UserPreferences>>()
            .map { settings ->
                mutableState.update { state ->
                    state.copy(theme = settings.value.theme)
                }
            }.launch()

        statusUseCase.mapResult(Unit, viewModelScope).map { settings ->
            settings.apply {
                when (this) {
                    // Only the general flag is raised here, and isReferralsLoading is set to false
                    // in every branch.
                    Resource.ResourceState.Loading -> {
                        mutableState.update { state ->
                            state.copy(isLoading = true, isReferralsLoading = false)
                        }
                    }

                    is Resource.ResourceState.Failure -> {
                        // Both flags are cleared before the message is shown.
                        mutableState.update { state ->
                            state.copy(isLoading = false, isReferralsLoading = false)
                        }
                        showMessage(error().toUiText())
                    }

                    is Resource.ResourceState.ResourceSuccess -> {
                        val data = value
                        // orEmpty turns each missing percent into an empty string, so a null
                        // referralPercent becomes "".
                        mutableState.update { state ->
                            state.copy(
                                isLoading = false,
                                isReferralsLoading = false,
                                referralLink = data.referralLink,
                                referralCode = data.referralCode,
                                headerTextData =
                                    ReferralState.HeaderTextData(
                                        referralPercent = data.referralPercent.orEmpty(),
                                        referralTradingSpotPercent = data.referralTradingSpotPercent.orEmpty(),
                                        referralP2pTradingPercent = data.referralP2pTradingPercent.orEmpty(),
                                        referralStakingPercent = data.referralStakingPercent.orEmpty(),
                                    ),
                            )
                        }
                    }
                }
            }
        }.launch()
    }

    override fun handleIntent(intent: ReferralIntent) {
        when (intent) {
            ReferralIntent.Back -> sendEffect(ReferralEffect.Back)
            // Refresh resets only the paginated list; the three init flows are not restarted.
            ReferralIntent.Refresh -> uiStateHolder.reset()
        }
    }

    /**
     * Setter and getter both go through the same state flow, so a read returns the value held in
     * state at that moment.
     */
    private var total_received: String
        set(value) {
            mutableState.update { state ->
                state
                    .copy(total_received = value)
            }
        }
        get() = state.value.total_received

    private var total_received_sum: String?
        set(value) {
            mutableState.update { state -> state.copy(total_received_sum = value) }
        }
        get() = state.value.total_received_sum
}
