package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import unnamed.Resource

/**
 * Loads one personal transaction, controls the bottom sheet and turns clicks into copy or open
 * effects.
 */
class TransactionDetailsViewModel2(
    private val repository: TransactionDetailsRepository,
    private val detailsRepository: LinkRepository
) : BaseEffectViewModel<TransactionDetailsState, TransactionDetailsIntent, TransactionDetailsEffect>() {
    private val mutableState = MutableStateFlow(TransactionDetailsState())
    val stateFlow: StateFlow<TransactionDetailsState> = mutableState.asStateFlow()
    private val loadJobId = JobKeys.counter.getAndIncrement()
    /**
     * Separate key from loadJobId, used only for link checks.
     */
    private val requestId = JobKeys.counter.getAndIncrement()
    private var selectedTransactionId: String? = null
    var sheetController: SheetController? = null

    override fun onIntent(intent: TransactionDetailsIntent) {
        when (intent) {
            is TransactionDetailsIntent.Load -> {
                // A Load with no screen does nothing.
                intent.screen?.let { details ->
                    selectedTransactionId = details.transactionId
                    val request = TransactionRequest(
                        walletType = TransactionWalletType.valueOf("PERSONAL"),
                        id = details.transactionId
                    )
                    (flow = repository.request(
                            request,
                            requestContext
                        ).onEach { resource ->
                            if (resource is Resource.ResourceState.ResourceSuccess) {
                                mutableState.update {
                                    it.copy(
                                        transaction = resource.data
                                    )
                                }
                            }
                        }.onEach { resource ->
                            if (resource is Resource.ResourceState.ResourceSuccess) {
                                // Set again on success to the same id, which was already stored
                                // before the request.
                                selectedTransactionId = request.id
                            }
                        }).collectFlow()
                }
            }

            TransactionDetailsIntent.HideSheet -> {
                // Does nothing while no sheetController is attached.
                sheetController?.sheetState?.hide()
            }

            TransactionDetailsIntent.ShowSheet -> {
                // The sheet opens only for Pending transactions; other statuses ignore ShowSheet.
                if (stateFlow.value.status == TransactionStatus.Pending) {
                    sheetController?.show()
                }
            }

            is TransactionDetailsIntent.FieldClicked -> {
                with(intent.field) {
                    if (isCopyable) {
                        // Only copyable fields are copied, and a null value is copied as an empty
                        // string.
                        sendEffect(TransactionDetailsEffect.CopyText(value.orEmpty()))
                    }
                }
            }

            is TransactionDetailsIntent.LinkClicked -> {
                with(intent.item) {
                    // Links without a url are ignored.
                    if (url != null) {
                        sendEffect(TransactionDetailsEffect.OpenUrl(url))
                    }
                }
            }

            is TransactionDetailsIntent.ActionClicked -> {
                when (val action = intent.action) {
                    is TransactionAction.OpenLink -> {
                        with(action) {
                            if (link != null) {
                                sendEffect(OpenExternalLink(link))
                            }
                        }
                    }

                    is TransactionAction.CheckLink -> {
                        with(action) {
                            if (link != null) {
                                val checkedLink: String = link
                                // The link opens only after the check succeeds; loading and
                                // failure emit nothing.
                                collectFlowKeyed(
                                    detailsRepository.request(
                                        LinkCheckRequest(checkedLink, null),
                                        requestContext
                                    ).onEach { }
                                        .onEach { }
                                        .onEach { resource ->
                                            if (resource is Resource.ResourceState.ResourceSuccess) {
                                                sendEffect(OpenExternalLink(checkedLink))
                                            }
                                        },
                                    requestId,
                                    LaunchStrategy.SKIP
                                )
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
