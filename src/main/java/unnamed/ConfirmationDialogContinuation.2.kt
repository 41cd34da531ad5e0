package unnamed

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
    // Codes keep confirmList order, and the collector reports the outcome through result's
    // callbacks.
    ConfirmationDialogCollector(viewModel = viewModel, codes = codes, result = result).collectAll()
}
