/*
 * Builds one AwardCenterState from two sources: the awards result, mapped in onAwards, and the
 * stored preferences, of which only the theme is taken. Both are subscribed to in init for the
 * view model's lifetime. Each update copies the current state, so neither source overwrites the
 * other's fields. Task taps become one-off TaskDetailItem effects, read through events.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The award centre: the user's award tasks from the server with their states, the count of tasks
 * still open, the total received and whether the user's KYC is approved; the theme from the
 * stored preferences. A tapped task opens its details.
 */
internal class AwardCenterViewModel(
    awardsInfo: ResultEmitter,
    getUserPreferencesUseCase: GetUserPreferencesUseCase,
) : BaseEffectViewModel<AwardCenterState, Any, TaskDetailItem>() {

    /**
     * Every change here goes through update, so emissions from the two sources are applied
     * atomically to the latest state.
     */
    val stateFlow = MutableStateFlow(AwardCenterState())
    val state: StateFlow<AwardCenterState> = stateFlow.asStateFlow()

    /** The page's one-off events for its navigator. */
    val events: Flow<TaskDetailItem> get() = effectFlow

    init {
        awardsInfo.execute(Unit, viewModelScope).onEach { onAwards(it) }.collectFlow()
        // Only a successful read changes the theme; loading and failure keep the previous one.
        getUserPreferencesUseCase.observe(Unit, viewModelScope).onEach { preferences ->
            if (preferences is Resource.ResourceState.ResourceSuccess) stateFlow.update { it.copy(theme = preferences.data.themeMode) }
        }.collectFlow()
    }

    /** Loading shows placeholders; a failure keeps them; the answer fills the list and the header. */
    private fun onAwards(resource: Resource.ResourceState<AwardsModel, String>) {
        when (resource) {
            // Two empty task models stand in as placeholder cards until the answer comes.
            Resource.ResourceState.Loading ->
                stateFlow.update { it.copy(tasks = listOf(TaskUiModel(), TaskUiModel()), isLoading = true) }
            is Resource.ResourceState.Failure -> stateFlow.update { it.copy(isLoading = false) }
            is Resource.ResourceState.ResourceSuccess -> {
                val data = resource.data
                stateFlow.update {
                    // A missing KYC block counts as not approved. The total joins amount and
                    // currency with a space, so "12.5" and "USDT" give "12.5 USDT", and two nulls
                    // give a single space.
                    it.copy(
                        availableTask = data.availableTask,
                        isKycApproved = data.kyc?.status == KycStatus.APPROVED,
                        activityInfo = data.totalReceived.orEmpty() + " " + data.totalReceivedCurrency.orEmpty(),
                        tasks = data.tasks?.map(TaskUiMapper::map),
                        isLoading = false,
                    )
                }
            }
        }
    }

    /**
     * Both id and taskKey carry the task code. Progress is passed as text and also parsed, so "3"
     * gives 3 while "2.5" gives null. An award of 10 in USDT gives the reward "10 USDT", and no
     * amount gives an empty list.
     */
    fun onItemClick(item: TaskUiModel) {
        sendEffect(
            TaskDetailItem(
                Screen.AwardsTaskDetails(
                    id = item.code,
                    composeKey = item.composeKey,
                    title = item.title,
                    taskKey = item.code,
                    description = item.description,
                    networkIssues = null,
                    progress = item.progress?.executed,
                    iconUrl = null,
                    currentProgress = item.progress?.executed?.toIntOrNull(),
                    maxProgress = item.progress?.goal?.toIntOrNull(),
                    rewardsList = listOfNotNull(item.awardAmount?.let { amount -> "$amount ${item.awardCurrency.orEmpty()}" }),
                    status = item.state?.key,
                    buttonText = null,
                    urlToGo = item.urlToGo?.route,
                    urlToGoButtonText = null,
                    isModerationRequired = item.isModerationRequired,
                    isDisplayProgress = item.isDisplayProgress,
                )
            )
        )
    }
}
