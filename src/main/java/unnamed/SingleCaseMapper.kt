package unnamed

/**
 * Error mapper of a market convert (`v1/user/convert/market`): the server's message of the error
 * body, which the convert use case passes on as its error.
 */
class SingleCaseMapper(val caseIndex: Int) : (ErrorBody) -> String? {
    override fun invoke(error: ErrorBody): String? = error.message
}
