package unnamed

internal data class ConfirmationUiState(
    val inputs: Map<RequestKey, ConfirmationDialogInputState> = emptyMap(),
    val isLoading: Boolean = false
) {
    /**
     * One batch item per coin, in map order. An empty map gives an empty list.
     */
    fun toInputList(): List<BatchWithdraw.BatchItem> {
        return inputs.map { (coinType, inputState) ->
            BatchWithdraw.BatchItem(
                type = coinType.code,
                value = inputState.value,
                address = inputState.address
            )
        }
    }
}
