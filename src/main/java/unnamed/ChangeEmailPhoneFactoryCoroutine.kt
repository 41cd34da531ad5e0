/*
 * Sends a contact-change request plus a confirmation number through the repository's api and
 * reports the outcome to the collector. A failure emits its business error through emitData, and a
 * success with data emits that data through emitValue. A success without data, or an unrecognised
 * type, emits null through emitData.
 */
package unnamed

class ChangeEmailPhoneFactoryCoroutine(val useCase: ContactChangeRequest,
                                       val repository: ChangeEmailPhoneUseCase,
                                       val collector: ValueCollector<Resource.ResourceState<List<ConfirmResult>, String>>) {
    suspend operator fun invoke(internalNumber: String) {
        val accessor = repository.api
        // Only the exact strings "EMAIL" and "PHONE" select an api call; any other type leaves the
        // result null, which reaches the final else branch.
        val internalResult = when(this.useCase.type) {
            "EMAIL" -> accessor.refreshPair(this.useCase.value, internalNumber)
            "PHONE" -> accessor.updatePair(this.useCase.value, internalNumber)
            else -> null
        }
        if (internalResult is Result2.Failed) {
            FlowUseCase.emitData(this.collector, internalResult.businessError)
        } else if (internalResult is Result2.Success) {
            val data = internalResult.data
            if (data != null) {
                FlowUseCase.emitValue(this.collector, data)
            } else {
                FlowUseCase.emitData(this.collector, null)
            }
        } else {
            FlowUseCase.emitData(this.collector, null)
        }
    }
}
