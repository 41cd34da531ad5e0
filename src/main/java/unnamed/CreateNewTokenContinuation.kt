package unnamed

class CreateNewTokenContinuation(
    val repository: UserInfoRepositoryImpl,
    completion: n50
) : n50(completion) {
    var tokenRepository: UserInfoRepositoryImpl? = null
    var requestBody: ValueWithStatus? = null
    var result: Any? = null
    var label = 0


    /**
     * Stores the resumed result, then re-enters requestToCreateNewToken, which continues from the
     * state saved in this object.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        return repository.requestToCreateNewToken(null, this)
    }
}
