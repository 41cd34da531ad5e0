/*
 * Continuation for the suspending createTransferApplication call. Each resume stores the incoming
 * result, marks the label, and calls the method again with null arguments and itself. The method
 * then continues from the state held on this object, not from its parameters.
 */
package unnamed

class CreateTransferApplicationContinuation(
    val repository: TransferRepositoryImpl,
    continuation: InterceptedContinuation
) : InterceptedContinuation(continuation) {

    var result: Any? = null
    var label: Int = 0
    lateinit var owner: TransferRepositoryImpl
    lateinit var request: TransferRequest
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this as a resumption of an existing frame rather than a fresh
        // call.
        label = label or Integer.MIN_VALUE
        return repository.createTransferApplication(null, null, null, null, this)
    }
}
