package unnamed

class CreateTicketVisibilityEffect(
    private val sourceFlow: TicketSheetState,
    private val loadingState: MutableState<Boolean>
) {

    suspend fun run() {
        // Loading is cleared only after hide returns. If hide throws, it stays set.
        sourceFlow.hide()
        loadingState.value = false
    }
}
