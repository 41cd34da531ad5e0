/*
 * Keeps a confirmation dialog's state in a state flow and updates it from dialog actions and from
 * resource results. NeedConfirm builds one input per type, each with its own resend timer;
 * ChangeCode edits a code; Resend launches a coroutine. onConfirm mirrors a result flow into the
 * same state, and applyFieldErrors maps server errors onto inputs by type.
 */
package unnamed

import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import unnamed.Resource.ResourceState

class ConfirmationHandler(
    val api: ConfirmationApi
) : DialogFocusChangeListener {

    /**
     * Writable state; uiState is its read-only view.
     */
    val _uiState = MutableStateFlow(ConfirmationUiState())
    val uiState = _uiState.asStateFlow()

    override fun handle(action: ConfirmAction, scope: CoroutineScope) {
        when (action) {
            is ConfirmAction.Empty -> applyFieldErrors(null)
            ConfirmAction.Loading -> {
                _uiState.update { it.copy(isLoading = true) }
            }
            is ConfirmAction.NeedConfirm -> {
                // Entries without a type or payload are dropped; toMap keeps the last entry when a
                // type repeats.
                val inputs = action.data.mapNotNull {
                    val resend = it.payload
                    val type = it.type

                    // GOOGLE confirmations get no resend countdown
                    val timer = Disposable(scope).takeIf { type != RequestKey.GOOGLE }

                    // The 60-second countdown starts before the null check, so dropped entries
                    // still start their timer.
                    timer?.start(60.seconds, Disposable.DEFAULT)

                    if (type == null || resend == null) {
                        return@mapNotNull null
                    }

                    // Callbacks capture this entry's own timer; for GOOGLE the timer is null and
                    // they do nothing.
                    type to ConfirmationDialogInputState(
                        code = "",
                        payload = resend,
                        error = null,
                        isCountdownRunning = timer?.isResendAvailable,
                        lastElapsedTime = timer?.timeLeft,
                        onStartCountdown = { duration -> timer?.start(duration, Disposable.DEFAULT) },
                        stopCountDown = { timer?.stop() },
                    )
                }.toMap()

                // Only inputs are replaced; isLoading keeps its value.
                _uiState.update {
                    it.copy(inputs = inputs)
                }
            }
            ConfirmAction.Done -> {
                _uiState.value = ConfirmationUiState()
            }
            is ConfirmAction.ChangeCode -> {
                val updatedInputs = _uiState.value.inputs.toMutableMap()

                // Codes for unknown types are ignored, and a code with a non-digit, such as "12a",
                // leaves the old code in place.
                updatedInputs[action.type]?.let {
                    if (TextUtils.isDigitsOnly(action.code)) {
                        updatedInputs.put(action.type, it.copy(code = action.code, error = null))
                    }
                }

                _uiState.update { it.copy(inputs = updatedInputs.toMap()) }
            }
            is ConfirmAction.Resend -> {
                when (val payload = action.payload) {
                    null -> {}
                    else -> {
                        scope.launch(
                            block = confirmationResendCoroutine(
                                handler = this@ConfirmationHandler,
                                contact = payload,
                                context = scope,
                                requestKey = action.type,
                            )
                        )
                    }
                }
            }
            else -> {}
        }
    }

    fun <T> Flow<ResourceState<T, CodeConfirmErrorModel>>.onConfirm(
        onDone: suspend (T) -> Unit
    ): Flow<ResourceState<T, CodeConfirmErrorModel>> {
        // Results pass through unchanged: failures become field errors, Loading sets the flag, and
        // success runs onDone before resetting the state.
        return onEach { result ->
            when (result) {
                is ResourceState.Failure -> applyFieldErrors(result.error)
                ResourceState.Loading -> _uiState.update { it.copy(isLoading = true) }
                is ResourceState.ResourceSuccess -> {
                    onDone(result.data)
                    _uiState.value = ConfirmationUiState()
                }
            }
        }
    }

    fun applyFieldErrors(error: CodeConfirmErrorModel?) {
        // Keeps typed per-field errors; close is true for all of them when either email field
        // reports verified.
        var fieldErrors: List<UiConfirmationDialogError>? = error?.errors?.run {
            listOfNotNull(
                currentEmail,
                currentPhone,
                email,
                google2Fa,
                newEmail,
                newPhone,
                phone,
                code,
            ).takeIf { it.isNotEmpty() }?.mapNotNull { field ->
                field.type?.let {
                    UiConfirmationDialogError(
                        type = it,
                        message = field.code,
                        close = email?.verified == true || newEmail?.verified == true
                    )
                }
            }
        }

        // A general message with no field errors goes to the single input, or nowhere when there
        // are zero or several inputs.
        if (fieldErrors.isNullOrEmpty() && error?.message != null) {
            fieldErrors = _uiState.value.inputs.keys.singleOrNull()?.let {
                listOf(
                    UiConfirmationDialogError(
                        type = it,
                        close = false,
                        message = error.message,
                    )
                )
            }
        }

        // Every input's error is recomputed, so inputs without a match are cleared, and a null
        // error clears all of them.
        val inputs = _uiState.value.inputs.mapValues { (type, item) ->
            item.copy(
                error = fieldErrors?.firstOrNull { it.type == type }?.message?.let { UiText.Str(it) }
            )
        }

        // This builds a new state rather than a copy, so fields besides inputs and isLoading
        // return to their defaults.
        _uiState.update {
            ConfirmationUiState(
                inputs = inputs,
                isLoading = false
            )
        }
    }
}
