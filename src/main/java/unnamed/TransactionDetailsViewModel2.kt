/*
 * Everything runs through onIntent, which writes to mutableState; the screen reads it through
 * stateFlow and OnRunningCollector through uiState, and both are the same flow. Load fetches the
 * transaction by uuid and stores its id in selectedTransactionId, which a later travel-rule button
 * passes to TravelRuleButtonSuccessHandler, so Load should come before that button. Sheet intents
 * act only once sheetController has been set from outside, and clicks on fields, links and
 * external actions become one-off effects. The extension functions at the end turn the screen's
 * callbacks into intents.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import unnamed.Resource

/**
 * Loads one personal transaction, controls the bottom sheet and turns clicks into copy or open
 * effects; a travel-rule button first asks the check's status, which decides between the unlock
 * form and the withdrawal result.
 */
class TransactionDetailsViewModel2(
    private val repository: WalletTypeDispatcher,
    private val detailsRepository: WithdrawalRepository
) : BaseEffectViewModel<TransactionDetailsState, TransactionDetailsIntent, TransactionDetailsEffect>() {
    private val mutableState = MutableStateFlow(TransactionDetailsState())
    val stateFlow: StateFlow<TransactionDetailsState> = mutableState.asStateFlow()

    /** The screen's state; OnRunningCollector sets its loading flag in place. */
    internal val uiState: MutableStateFlow<TransactionDetailsState> get() = mutableState

    /** One-off copy and open requests for the screen's navigator. */
    val events = effectFlow

    /** The travel-rule check the last travel-rule button asked about. */
    var sessionId: String? = null
    private val loadJobId = JobKeys.counter.getAndIncrement()
    /**
     * requestId keys the travel-rule status job for collectFlowWithDelay, so every button tap
     * shares one key under LaunchPolicy.SKIP.
     */
    private val requestId = JobKeys.counter.getAndIncrement()
    /**
     * Set by Load; if no Load has run, the travel-rule handler gets an empty string instead of
     * null.
     */
    private var selectedTransactionId: String? = null
    /**
     * Assigned from outside; while it is null, ShowSheet and HideSheet do nothing.
     */
    var sheetController: SheetController? = null

    fun onIntent(intent: TransactionDetailsIntent) {
        when (intent) {
            is TransactionDetailsIntent.Load -> {
                // A Load without screen arguments does nothing.
                intent.screen?.let { details ->
                    selectedTransactionId = details.transactionId
                    val request = GetTransactionsData(
                        WalletType.PERSONAL,
                        WalletTransactionsRequest(uuid = details.transactionId)
                    )
                    // OnRunningCollector sees each emission first; success or failure then clears
                    // isLoading, and other states leave it as set.
                    repository.execute(
                            request,
                            scope
                        ).onEach { OnRunningCollector(this).collect(it) }
                        .onEach { resource ->
                            if (resource is Resource.ResourceState.ResourceSuccess) {
                                mutableState.update {
                                    // Only the first transaction of the response is kept, and only
                                    // if it is a TransactionModel; otherwise transaction becomes
                                    // null.
                                    it.copy(
                                        transaction = resource.data.transactions?.firstOrNull() as? TransactionModel,
                                        isLoading = false
                                    )
                                }
                            } else if (resource is Resource.ResourceState.Failure) {
                                mutableState.update { it.copy(isLoading = false) }
                            }
                        }.onEach { resource ->
                            if (resource is Resource.ResourceState.ResourceSuccess) {
                                // Stores the id this request asked for, which is the same value
                                // written before the fetch.
                                selectedTransactionId = request.request.uuid
                            }
                        }.collectFlow()
                }
            }

            TransactionDetailsIntent.HideSheet -> {
                // hide() suspends, so it is launched in scope.
                sheetController?.let { controller -> scope.launch { controller.sheetState.hide() } }
            }

            TransactionDetailsIntent.ShowSheet -> {
                // The sheet opens only for pending transactions; any other status ignores
                // ShowSheet.
                if (stateFlow.value.status == TransactionStatus.Pending) {
                    sheetController?.sheetState?.let { scope.launch { it.show() } }
                }
            }

            is TransactionDetailsIntent.FieldClicked -> {
                with(intent.field) {
                    if (isCopyable) {
                        // Non-copyable fields are ignored; a copyable field with null data copies
                        // an empty string.
                        sendEffect(TransactionDetailsEffect.CopyText(data.orEmpty()))
                    }
                }
            }

            is TransactionDetailsIntent.LinkClicked -> {
                with(intent.item) {
                    // Items without a link emit nothing.
                    if (link != null) {
                        sendEffect(TransactionDetailsEffect.OpenUrl(link))
                    }
                }
            }

            is TransactionDetailsIntent.ActionClicked -> {
                when (val action = intent.action) {
                    is LinkModel.ExternalLinkModel -> {
                        with(action) {
                            // External actions without a link emit nothing.
                            if (link != null) {
                                sendEffect(OpenExternalLink(link))
                            }
                        }
                    }

                    is LinkModel.TravelRuleButtonModel -> {
                        with(action) {
                            if (travelRuleTransactionId != null) {
                                val checkedLink: String = travelRuleTransactionId
                                // Recorded before the status request, so sessionId names this
                                // check even while the status is still loading or has failed.
                                sessionId = checkedLink
                                // The check's status decides what opens; loading and failure
                                // emit nothing.
                                detailsRepository.execute(
                                        TravelRuleStatusData(checkedLink, 10.seconds),
                                        scope
                                    ).onEach { }
                                        .onEach { }
                                        .onEach(TravelRuleButtonSuccessHandler(this@TransactionDetailsViewModel2, selectedTransactionId.orEmpty()))
                                        .collectFlowWithDelay(requestId, LaunchPolicy.SKIP)
                            }
                        }
                    }

                    // A null action is ignored.
                    null -> {}
                }
            }
        }
    }
}

/** The screen's calls: its arguments, a detail's copy, its link, a main button, the screen closing. */
fun TransactionDetailsViewModel2.bind(navigator: TransactionDetailsNavigation) =
    onIntent(TransactionDetailsIntent.Load(navigator.config))

fun TransactionDetailsViewModel2.onResend(field: DetailItem) = onIntent(TransactionDetailsIntent.FieldClicked(field))

fun TransactionDetailsViewModel2.onOpen(field: DetailItem) = onIntent(TransactionDetailsIntent.LinkClicked(field))

/**
 * Sends ActionClicked, so it either opens an external link or starts a travel-rule check.
 */
fun TransactionDetailsViewModel2.onToggle(option: LinkModel) = onIntent(TransactionDetailsIntent.ActionClicked(option))

/**
 * Closing the screen only hides the sheet; the loaded transaction and ids are kept.
 */
fun TransactionDetailsViewModel2.onAction(action: DetailsAction) = when (action) {
    DetailsAction.ScreenClosed -> onIntent(TransactionDetailsIntent.HideSheet)
}
