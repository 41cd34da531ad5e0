package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Enabling the authenticator app in three steps: the intro, the secret (and its QR code) that the
 * server made for the account, and the codes that confirm it. The secret is asked for as the screen
 * opens; its confirmations become the code inputs of [processor]. The codes are checked with the
 * secret; once the server accepts them the user's info (which says whether the app is on) is
 * fetched again for the screens that read it, and the screen closes.
 */
class EnableTwoFaViewModel(
    private val googleProvider: GoogleProviderUseCase,
    private val submitRequest: SubmitRequestAction,
    val processor: ConfirmationHandler,
    private val userInfo: WithdrawalInteractor,
) : BaseEffectViewModel<WizardState, ConfirmAction, EnableTwoFaEffect>() {

    val mutableState = MutableStateFlow(WizardState(buttonEnabled = false))

    /** The same state, written by the failure collector. */
    val uiState: MutableStateFlow<WizardState> get() = mutableState

    val state: StateFlow<WizardState> = mutableState.asStateFlow()

    val events: Flow<EnableTwoFaEffect> get() = effectFlow

    init {
        val running = RunningStateCollector(this)
        val success = EnableTwoFaSuccessCollector(this)
        googleProvider.execute(Unit, scope)
            .onEach { running.collect(it) }
            .onEach { success.emit(it) }
            .onEach { if (it !is Resource.ResourceState.Loading) mutableState.update { state -> state.copy(isLoading = false) } }
            .onEach { if (it is Resource.ResourceState.Failure) showMessage(it.error?.let { message -> UiText.Str(message) }, AlertVariant.ERROR) }
            .collectFlow()
    }

    /** The confirmations the server asked for go to the code inputs. */
    fun sendEffect(action: ConfirmAction) = processor.handle(action, scope)

    fun handleNavigateUp() {
        val step = mutableState.value.currentStep
        if (step > 1) {
            mutableState.update { it.copy(currentStep = step - 1) }
        } else {
            sendEffect(TwoFaNavigateUpEffect)
        }
    }

    fun nextPage() {
        mutableState.update { it.copy(currentStep = (it.currentStep + 1).coerceAtMost(STEP_COUNT)) }
    }

    /** The secret goes to the clipboard, to be typed into the authenticator app. */
    fun onCopyClick(context: Context, text: UiText) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text.resolve(context)))
    }

    /** Checks the typed codes with the secret; the authenticator app's code is the one checked against it. */
    fun onConfirmClick(items: List<BatchItem>) {
        val secret = mutableState.value.secretKey ?: return
        val code = items.firstOrNull { it.type == RequestKey.GOOGLE.value }?.code ?: return
        val params = SubmitRequestParams(secret, code, ArrayList(items.map { it.toBatchRequestItem() }))
        with(processor) {
            submitRequest.execute(params, scope).onConfirm { done ->
                userInfo.observe(Unit, FetchMode.OnlyRefresh, null).first { it !is Resource.ResourceState.Loading }
                OnConfirmClickAction(this@EnableTwoFaViewModel).invoke(done)
            }
        }.collectFlow()
    }

    fun onConfirmationEvent(action: ConfirmAction) = processor.handle(action, scope)

    companion object {
        const val STEP_COUNT = 3
    }
}
