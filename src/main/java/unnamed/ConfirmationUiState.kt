package unnamed

data class ConfirmationUiState(
    val inputs: Map<RequestKey, ConfirmationDialogInputState> = emptyMap(),
    val isLoading: Boolean = false
) {
    /**
     * One entered code per input, in map order. An empty map gives an empty list.
     */
    fun toInputList(): List<BatchItem> {
        return inputs.map { (type, inputState) ->
            BatchItem(
                type = type.value,
                code = inputState.code,
                payload = inputState.payload
            )
        }
    }
}
