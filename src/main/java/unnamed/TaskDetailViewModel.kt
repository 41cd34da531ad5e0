/*
 * Holds a task screen's TaskState and turns intents into state changes and effects. Construction
 * starts watching statusUseCase and copies each successful kyc key into the state. ScreenStarted
 * reloads the current task and applies the screen config. GoClicked sends the task's route as a
 * deep-link effect, AnswerChanged stores the text, and SendAnswerClicked submits it under the
 * task's code, then confirms and navigates back.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class TaskDetailViewModel(
    statusUseCase: StatusUseCase,
    val resultEmitter: ResultEmitter,
    val sendAnswerUseCase: SendAnswerUseCase,
) : BaseEffectViewModel<TaskState, OverviewIntent, AwardsTaskAction>() {

    /**
     * This is the only writable copy of the screen state; every change goes through update, which
     * swaps in a copy, and state exposes it read-only.
     */
    val mutableState = MutableStateFlow(TaskState())
    val state = mutableState.asStateFlow()

    /**
     * Draws two values from IdGenerator.counter in declaration order: one is the collection key
     * for sending answers and the other is the key for task reloads.
     */
    val sendAnswerId = IdGenerator.counter.getAndIncrement()
    val loadTaskId = IdGenerator.counter.getAndIncrement()

    init {
        statusUseCase
                .execute(Unit, viewModelScope)
                .onEach { result ->
                    if (result is Resource.ResourceState.ResourceSuccess) {
                        val data = result.data
                        // Only success results change state, and other result states are ignored;
                        // a missing kycStatus sets kycKey to null.
                        mutableState.update { state -> state.copy(kycKey = data.kycStatus?.key) }
                    }
                }.collectFlow()
    }

    fun handleIntent(intent: OverviewIntent) {
        when (intent) {
            is OverviewIntent.ScreenStarted -> {
                // taskModel is read before the config branch below sets it, so on a first start
                // with no earlier task no load is started. A load replaces the task with the
                // server's copy of it (same code); a failure keeps the shown one.
                val task = state.value.taskModel
                if (task != null) {
                    resultEmitter.execute(Unit, viewModelScope)
                        .onSuccess { data ->
                            val loaded = data.tasks?.firstOrNull { it.code == task.code }?.let(TaskUiMapper::map)
                            if (loaded != null) mutableState.update { state -> state.copy(taskModel = loaded) }
                        }
                        .collectFlowWithDelay(loadTaskId)
                }

                // A null config leaves state untouched. This version's task carries no earlier
                // answer, so answer and initialContent start empty.
                intent.config?.let { config ->
                    mutableState.update { state ->
                        val taskUiModel = TaskUiModel(
                            code = config.taskKey,
                            title = config.title,
                            description = config.description,
                            isDisplayProgress = config.isDisplayProgress,
                            isModerationRequired = config.isModerationRequired,
                            progress = ProgressModel(
                                executed = config.currentProgress?.toString(),
                                goal = config.maxProgress?.toString(),
                            ),
                            state = TaskStatus.fromValue(config.status)?.let { status ->
                                TaskStatusUiModel.Factory.fromStatus(status)
                            },
                            urlToGo = config.urlToGo?.let { UrlToGoModel(type = null, route = it) },
                            composeKey = config.composeKey ?: ComposeUtils.newKey(),
                        )
                        // In the model built above, progress numbers become strings and nulls stay
                        // null. A status that fromValue cannot map gives a null state, urlToGo is
                        // wrapped with a null type, and a missing composeKey gets a new key.
                        state.copy(
                            taskModel = taskUiModel,
                            answer = "",
                            initialContent = "",
                        )
                    }
                }
            }

            OverviewIntent.GoClicked -> {
                val task = state.value.taskModel
                if (task != null) {
                    val urlToGo = task.urlToGo
                    // Nothing happens without a task or a urlToGo; only the route is sent, not the
                    // type.
                    if (urlToGo != null) {
                        sendEffect(HandleDeepLinkAction(urlToGo.route))
                    }
                }
            }

            is OverviewIntent.AnswerChanged -> mutableState.update { state ->
                state.copy(answer = intent.value)
            }

            // The task code and the answer are read once, at click time, and without a task the
            // answer is sent under an empty key. Every send is collected under the same
            // sendAnswerId.
            OverviewIntent.SendAnswerClicked -> {
                sendAnswerUseCase
                    .execute(
                        params = SendAwardTaskData(
                            answerKey = state.value.taskModel?.code ?: "",
                            answerContent = state.value.answer
                        ),
                        scope = viewModelScope
                    )
                    .onRunning { mutableState.update { state -> state.copy(isLoading = true) } }
                    .onFailure {
                        // isLoading is cleared only here; success leaves the screen instead.
                        mutableState.update { state -> state.copy(isLoading = false) }
                    }
                    .onSuccess {
                        // The message goes out before navigating back.
                        showMessage(UiText.resource(R.string.awards_center_task_detail_answer_sent), AlertVariant.SUCCESS)
                        sendEffect(AwardsTaskAction.NavigateBackEffect)
                    }
                    .collectFlowWithDelay(sendAnswerId)
            }
        }
    }
}
