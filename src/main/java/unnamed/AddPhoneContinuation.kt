package unnamed

class AddPhoneContinuation(
    val repository: NetworkApiImpl,
    completion: Continuation3?
) : Continuation3(completion) {
    var repositoryRef: NetworkApiImpl? = null
    var phone: ServiceHolder? = null
    var result: Any? = null
    var state: Int = 0

    /**
     * Stores the resumed result, then re-enters updateTriple with this continuation instead of
     * real arguments.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks the call as a resumption of this frame.
        this.state = this.state or Int.MIN_VALUE
        return repository.updateTriple(null, null, null, this)
    }
}
