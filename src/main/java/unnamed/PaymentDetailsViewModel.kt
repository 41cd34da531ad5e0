/*
 * Drives a payment details sheet, keeping its PaymentState in a StateFlow and deriving the cancel
 * flags from it. Intents and lifecycle events start or cancel refresh jobs on
 * PaymentRefreshCoordinator, and init collects the coordinator's payments flow back into the
 * state. Actions such as cancel, webhook resend and mark-paid run use-case flows: an unhandled
 * failure becomes an error message, and a success becomes a message, a dialog or a new refresh.
 * Init must come first because it sets invoiceId; without it the webhook, resend and mark-paid
 * actions return early and refreshes start with a null id. Navigation leaves through sendEffect.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaymentDetailsViewModel(
    private val invoiceRepository: MarkInvoiceAsPaidUseCase,
    private val webhookRepository: ResendWebhookLogsUseCase,
    private val cancelPaymentUseCase: SupportMessageMapper,
    private val navigationHelper: SessionHandler,
    private val coordinator: PaymentRefreshCoordinator,
) : BaseEffectViewModel<PaymentState, PaymentDetailsIntent, NavEvent>() {

    /**
     * The initial state wraps an empty WalletPaymentModel and has an empty list; the coordinator's
     * first emission clears the loading flag and sets the error flag.
     */
    private val _uiState = MutableStateFlow(
        PaymentState(false, true, WalletPaymentUiModel(WalletPaymentModel()), null, emptyList(), false)
    )
    val uiState = _uiState.asStateFlow()

    /** Whether the payment can still be cancelled, and the milliseconds left to do so. */
    val isCancelable: StateFlow<Boolean> =
        uiState.map { it.cancelTime != null }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Falls back to 0 whenever no cancel time is set, which is exactly when isCancelable is false;
     * both flows start eagerly, so they hold a value from construction on.
     */
    val cancelTime: StateFlow<Long> =
        uiState.map { it.cancelTime?.millis ?: 0L }.stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    /**
     * This and events are assigned in init from a RequestStatusHolder bound to viewModelScope.
     */
    val errors: StateFlow<*>
    val events: StateFlow<*>
    /**
     * The refresh job started by Init or ScreenResumed; ScreenPaused and onCleared cancel it, and
     * Resume uses its cancelled state to decide whether to restart.
     */
    private var activeJob: Job? = null
    /**
     * Each id is taken from a shared counter in declaration order, so every action of every
     * instance gets its own id; with the counter at 10, resend gets 10, mark-paid 11 and cancel
     * 12.
     */
    private val resendRequestId = IdGenerator.counter.getAndIncrement()
    private val markPaidRequestId = IdGenerator.counter.getAndIncrement()
    private val cancelRequestId = IdGenerator.counter.getAndIncrement()
    private val refreshRequestId = IdGenerator.counter.getAndIncrement()

    init {
        val requestStatus = RequestStatusHolder(viewModelScope)
        errors = requestStatus.errors
        events = requestStatus.events
        // Each refresh shows the payment as the server now has it; one it no longer has is an error.
        coordinator.payments.onEach { payment ->
            _uiState.update {
                // Every emission ends loading; a null payment sets the error flag but keeps the
                // payment already shown instead of blanking it.
                it.copy(
                    isLoading = false,
                    isError = payment == null,
                    payment = payment?.let(::WalletPaymentUiModel) ?: it.payment
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Assigned only by the Init intent, so it stays null until the sheet is initialised.
     */
    private var invoiceId: String? = null

    /**
     * Init stores the id and replaces the refresh job, a pause cancels it, and a resume restarts
     * it only when a pause cancelled it.
     */
    fun handleIntent(event: PaymentDetailsIntent) {
        when (event) {
            is PaymentDetailsIntent.Init -> {
                invoiceId = event.paymentUuid
                // Cancel the running job before starting a new one
                activeJob?.cancel()
                activeJob = viewModelScope.launch {
                    coordinator.startHandlingPaymentRefresh(invoiceId)
                }
            }

            is PaymentDetailsIntent.ScreenPaused -> {
                activeJob?.cancel()
            }

            is PaymentDetailsIntent.ScreenResumed -> {
                // A job that finished normally, or a null job because Init never came, is not
                // cancelled, so Resume starts nothing in those cases; only a job stopped by a
                // pause is restarted.
                if (activeJob?.isCancelled == true) {
                    activeJob?.cancel()
                    activeJob = viewModelScope.launch {
                        coordinator.startHandlingPaymentRefresh(invoiceId)
                    }
                }
            }
        }
    }

    /**
     * Pause and resume of the sheet reach handleIntent as ScreenPaused and ScreenResumed; other
     * lifecycle events are ignored.
     */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> handleIntent(PaymentDetailsIntent.ScreenPaused)
            Lifecycle.Event.ON_RESUME -> handleIntent(PaymentDetailsIntent.ScreenResumed)
            else -> Unit
        }
    }

    fun onRefundPaymentClick() {
        _uiState.update { it.copy(isRefundPaymentShown = true) }
    }

    fun onRefundPaymentDismissed() {
        _uiState.update { it.copy(isRefundPaymentShown = false) }
    }

    /**
     * The refund form's refund went through: the form closes and the payment is shown as the server
     * now has it.
     */
    fun onRefundPaymentConfirmed() {
        _uiState.update { it.copy(isRefundPaymentShown = false) }
        // This refresh is not stored in activeJob, so a later pause does not cancel it.
        viewModelScope.launch { coordinator.startHandlingPaymentRefresh(invoiceId) }
    }

    /**
     * Opens the webhook logs of the shown invoice; nothing happens before Init.
     */
    fun handleWebhooksNavigation() {
        val id = invoiceId ?: return
        sendEffect(WebHookLogs(Screen.WebhookLogs(id)))
    }

    /**
     * Sends the URL to the web view screen as a navigation effect, with no check on the URL.
     */
    fun handleNavigateToWebView(url: String) {
        sendEffect(WebViewRoute(Screen.WebView(url)))
    }

    fun cancelPayment() {
        // Uses the recurrence uuid of the shown payment, falling back to empty when the payment
        // has no recurrence.
        val refChain =
            uiState.value.payment.model.recurrence?.uuid.orEmpty()
        val useCaseData = CancelPaymentData(refChain)
        // Unhandled failures appear as error messages and a success opens the confirmation dialog;
        // the flow is collected under cancelRequestId.
        cancelPaymentUseCase.execute(useCaseData, viewModelScope)
                .onEach { result ->
                    if (result is Resource.ResourceState.Failure && !result.isHandled) {
                        showMessage(
                            text = result.error.textOrEmpty(),
                            alertVariant = AlertVariant.ERROR
                        )
                    }
                }
                .onEach { result ->
                    if (result is Resource.ResourceState.ResourceSuccess) {
                        // Returned items fill a confirmation dialog; its codes are checked
                        // (SessionHandler) and, once they pass, the payment is shown as the server now has it.
                        sendEffect(
                            ShowConfirmationDialog2(
                                DialogAction.Confirmation(
                                    data = ArrayList(result.data.map {
                                        // Each returned item becomes one dialog row, and an item
                                        // with no type passes a null type value.
                                        DialogAction.Confirmation.Data(
                                            type = it.type?.value,
                                            name = it.name,
                                            payload = it.payload,
                                            resendable = it.resendable,
                                        )
                                    }),
                                    onConfirmClicked = {
                                        val codes = ArrayList(confirmList.map { BatchItem(it.type, it.code, it.payload) })
                                        navigationHelper.execute(CancelPaymentCodeConfirmationUseCaseData(codes), viewModelScope).collect { checked ->
                                            when (checked) {
                                                is Resource.ResourceState.ResourceSuccess -> {
                                                    // in the sheet's scope: closing the dialog ends this one
                                                    viewModelScope.launch { coordinator.startHandlingPaymentRefresh(invoiceId) }
                                                    // This runs as soon as the refresh is launched,
                                                    // without waiting for the refresh to finish.
                                                    onSuccess()
                                                }
                                                is Resource.ResourceState.Failure -> onFailure(checked.error?.message)
                                                else -> Unit
                                            }
                                        }
                                    }
                                )
                            )
                        )
                    }
                }
            .collectFlowWithDelay(cancelRequestId)
    }

    fun resendWebhookLogs() {
        // Without an Init there is no invoice to resend for, so the call does nothing.
        val id = invoiceId ?: return
        webhookRepository.execute(id, viewModelScope)
                .onEach { result ->
                    if (result is Resource.ResourceState.Failure && !result.isHandled) {
                        // No variant is passed here, unlike the success message below, so the
                        // message uses showMessage's default variant.
                        showMessage(
                            text = result.error.textOrEmpty()
                        )
                    }
                }
                .onEach { result ->
                    if (result is Resource.ResourceState.ResourceSuccess) {
                        // Shown only on success; the flow is collected under resendRequestId.
                        showMessage(
                            text = UiText.resource(com.belvirel.bundle.R.string.components_merchant_invoice_webhook_was_sent_successfully),
                            alertVariant = AlertVariant.SUCCESS
                        )
                    }
                }
            .collectFlowWithDelay(resendRequestId)
    }

    fun markInvoiceAsPaid() {
        val id = invoiceId ?: return
        // This flow is launched saveable under markPaidRequestId with LaunchPolicy.SKIP, not
        // through collectFlowWithDelay like the other actions.
        invoiceRepository.execute(id, viewModelScope)
            .onEach { result ->
                if (result is Resource.ResourceState.Failure && !result.isHandled) {
                    showMessage(
                        text = result.error.textOrEmpty()
                    )
                }
            }
            .onEach { result ->
                if (result is Resource.ResourceState.ResourceSuccess) {
                    // Copies the shown payment with the returned txId so the sheet reflects the
                    // payment before the refresh below reports back.
                    val newPaymentState = _uiState.value.payment.model.copy(
                        txId = result.data.txId
                    )

                    // A successful mark-paid also clears any error flag and closes the refund
                    // form.
                    _uiState.update {
                        it.copy(
                            payment = WalletPaymentUiModel(newPaymentState),
                            isError = false,
                            isRefundPaymentShown = false
                        )
                    }
                    // Like the other action refreshes, this one is kept out of activeJob, so
                    // pausing does not stop it.
                    viewModelScope.launch { coordinator.startHandlingPaymentRefresh(invoiceId) }
                    showMessage(
                        text = UiText.resource(com.belvirel.bundle.R.string.components_merchant_invoice_invoice_was_marked_as_paid),
                        alertVariant = AlertVariant.SUCCESS
                    )
                }
            }
            .launchSaveableIn(markPaidRequestId, viewModelScope, LaunchPolicy.SKIP)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the refresh job after the base class has cleared its own state.
        activeJob?.cancel()
    }
}
