package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TaskDetailViewModel(
    statusUseCase: StatusUseCase,
    val resultEmitter: ResultEmitter,
    val sendAnswerUseCase: SendAnswerUseCase,
) : BaseEffectViewModel<TaskState, OverviewIntent, TaskDetailEffect>() {

    val mutableState = MutableStateFlow(TaskState())
    val state = mutableState.asStateFlow()

    /**
     * Distinct ids from the shared counter tag the answer-sending and task-loading collections so
     * the two can be told apart.
     */
    val sendAnswerId = IdGenerator.idCounter.getAndIncrement()
    val loadTaskId = IdGenerator.idCounter.getAndIncrement()

    init {
        statusUseCase
                .execute(Unit, viewModelScope)
                .onEach { result ->
                    if (result is ResourceSuccess) {
                        val data = result.data
                        // Only successful results touch state; kycKey becomes null when the result
                        // carries no kycStatus.
                        mutableState.update { state -> state.copy(kycKey = data.kycStatus?.key) }
                    }
                }.collectFlow()
    }

    override fun handleIntent(intent: OverviewIntent) {
        when (intent) {
            is OverviewIntent.ScreenStarted -> {
                // taskModel is read before the config branch below sets it, so on a first start
                // with no earlier task no load is started.
                val task = state.value.taskModel
                if (task != null) {
                    collectFlowWithDelay(
                        resultEmitter.execute(Unit, viewModelScope)
                            .onSuccess { data -> sendEffect(OnTaskLoadedEffect(data)) }
                            .onFailure { sendEffect(OnLocationChangedEffect) }
                            .onEach { data -> mutableState.update { state -> state.copy(taskModel = task.updateProgressFromResult(data)) } },
                        id = loadTaskId
                    )
                }

                // A null config leaves state untouched; answer and initialContent both start from
                // composeKey, or empty when it is null.
                intent.config?.let { config ->
                    mutableState.update { state ->
                        val taskUiModel = TaskUiModel(
                            composeKey = ComposeKey(config.composeKey),
                            id = config.id,
                            title = config.title,
                            taskKey = config.taskKey,
                            description = config.description,
                            networkIssues = config.networkIssues,
                            progress = config.progress,

                            progressModel = ProgressModel(
                                iconUrl = config.iconUrl,
                                currentProgress = config.currentProgress,
                                maxProgress = config.maxProgress,
                            ),
                            rewardsList = config.rewardsList,

                            taskStatusUiModel = TaskStatusMapper.mapTaskStatus(config.status)?.let { status ->
                                TaskStatusUiModel.Factory.fromStatus(status)
                            },
                            buttonText = config.buttonText,

                            urlToGo = UrlToGoModel(
                                route = UrlToGoMapper.mapUrlToGoToScreen(config.urlToGo),
                                buttonText = config.urlToGoButtonText
                            ),
                            awardsUiModel = ComposeUtils.defaultText()
                        )
                        state.copy(
                            taskModel = taskUiModel,
                            answer = config.composeKey ?: "",
                            initialContent = config.composeKey ?: "",
                        )
                    }
                }
            }

            OverviewIntent.GoClicked -> {
                val task = state.value.taskModel
                if (task != null) {
                    // No effect is sent when there is no task or it has no urlToGo.
                    val urlToGo = task.urlToGo
                    if (urlToGo != null) {
                        sendEffect(HandleDeepLinkAction(urlToGo.buttonText))
                    }
                }
            }

            is OverviewIntent.AnswerChanged -> mutableState.update { state ->
                state.copy(answer = intent.value)
            }

            OverviewIntent.SendAnswerClicked -> {
                // Without a task the answer key falls back to an empty string; the content is
                // whatever answer holds when clicked.
                collectFlowWithDelay(
                    sendAnswerUseCase
                        .execute(
                            data = SendAwardTaskData(
                                answerKey = state.value.taskModel?.taskKey ?: "",
                                answerContent = state.value.answer
                            ),
                            scope = viewModelScope
                        )
                        .onEach { mutableState.update { state -> state.copy(isLoading = true) } }
                        .onFailure {
                            // isLoading is set true on every emission and cleared only here;
                            // success leaves the screen instead.
                            mutableState.update { state -> state.copy(isLoading = false) }
                        }
                        .onSuccess {
                            // The toast goes out before navigating back.
                            sendEffect(ShowToastEffect(AppStringKey.SuccessfullySentAnswer))
                            sendEffect(NavigateBackEffect)
                        },
                    id = sendAnswerId
                )
            }
        }
    }
}
