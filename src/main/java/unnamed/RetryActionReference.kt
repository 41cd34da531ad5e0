/*
 * Callback that casts its bound receiver to TradingOverviewNavigator when invoked and navigates
 * home.
 */
package unnamed

class RetryActionReference(
    arity: Int, receiver: Any?,
    owner: Class<*>, name: String,
    signature: String, flags: Int,
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Callback<Unit> {
    override fun invoke() {
        (receiver as TradingOverviewNavigator).navigateToHome()
    }
}
