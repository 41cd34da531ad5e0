/*
 * Routes a confirmed dialog to a view model use case. Confirmed triples become WhitelistEntry
 * values, and the pending action selects the switch or delete use case. Each result flow gets a
 * progress stage and then a completion stage, and is collected into the matching view model result
 * in the view model scope.
 */
package unnamed

// Sends the confirmed entries to the use case that matches the pending whitelist action.
class ConfirmationDialogContinuation(
    private val viewModel: AddressWhitelistViewModel
) {
    suspend operator fun invoke(confirmed: ConfirmationDialog.Event.Confirmed) {
        val entries = confirmed.entries.map { WhitelistEntry(it.first, it.second, it.third) }
        // The action is read when invoke runs, so the state at confirmation time decides the
        // branch. The when covers only SWITCH and DELETE_ADDRESS.
        val action = viewModel.stateStore.state.value.pendingAction
        val completionHandler = confirmed.completionHandler
        val progressHandler = confirmed.progressHandler
        val scope = viewModel.scope
        when (action) {
            WhitelistAction.SWITCH -> {
                val request = SwitchAddressesRequest(entries)
                val results = viewModel.switchUseCase.execute(request, scope)
                val progress = SwitchProgressHandler(null, progressHandler)
                val withProgress = TransformedFlow(results, progress, 0)
                val completion = SwitchCompletionHandler(null, viewModel, completionHandler)
                // The completion stage wraps the flow that already has the progress stage, so
                // progress runs closer to the use case results.
                FlowCollectors.collectInto(TransformedFlow(withProgress, completion, 0), viewModel.switchResult, scope)
            }
            WhitelistAction.DELETE_ADDRESS -> {
                val request = DeleteAddressesRequest(WhitelistTarget.ADDRESSES, entries)
                val results = viewModel.deleteUseCase.execute(request, scope)
                val progress = DeleteProgressHandler(null, progressHandler)
                val withProgress = TransformedFlow(results, progress, 0)
                val completion = DeleteCompletionHandler(null, viewModel, completionHandler)
                FlowCollectors.collectInto(TransformedFlow(withProgress, completion, 0), viewModel.deleteResult, scope)
            }
        }
    }
}

/**
 * This overload maps each confirm code's type, code and payload into an Item and passes the list
 * to a collector.
 */
public suspend fun ConfirmationDialogContinuation(
    viewModel: StakedCoinInfoViewModel,
    result: Confirmation.Dialog.Result
) {
    // Collect confirm flow
    val codes = result.confirmList.map { m: Confirmation.Dialog.Result.Code ->
        Item(
            type = m.type,
            code = m.code,
            payload = m.payload
        )
    }
    ConfirmationDialogCollector(viewModel = viewModel, codes = codes, result = result).collectAll()
}
