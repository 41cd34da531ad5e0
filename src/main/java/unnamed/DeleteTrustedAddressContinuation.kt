package unnamed

/**
 * Continuation of [ServiceClient.deleteWhitelistManagementTrustedAddress].
 */
class DeleteTrustedAddressContinuation(
    val owner: ServiceClient,
    completion: RestrictedContinuation?
) : RestrictedContinuation(completion) {

    /**
     * Fields holding values saved across a suspension; label records where to resume.
     */
    var repository: ServiceClient? = null
    var previous: ValueWithStatus? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // the high bit tells the callee that it is resumed with this continuation
        label = label or Int.MIN_VALUE
        // Null is passed because the resumed callee takes its state from this continuation, not
        // its parameters.
        return this.owner.deleteWhitelistManagementTrustedAddress(null, this)
    }


}
