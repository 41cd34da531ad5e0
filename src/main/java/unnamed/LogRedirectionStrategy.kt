/*
 * Holds what switchMerchantCoinSettingsPayments needs to resume: the repository, a saved
 * repository and service, the resume result and a label. invokeSuspend records the result, sets
 * the label's sign bit and calls the method again with null and this object.
 */
package unnamed

// Continuation state for MerchantSettingsRepositoryImpl.switchMerchantCoinSettingsPayments.
@CoroutineDebugInfo(c = "com.example.bundle.data.repository.MerchantSettingsRepositoryImpl", f = "MerchantSettingsRepository.kt", l = 238, m = "switchMerchantCoinSettingsPayments")
class LogRedirectionStrategy(
    val repository: MerchantSettingsRepositoryImpl,
    completion: BaseContinuation,
) : BaseContinuation(completion) {
    var savedRepository: MerchantSettingsRepositoryImpl? = null
    var savedService: ValueWithStatus<*>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the call as a resumption.
        label = label or Int.MIN_VALUE
        return repository.switchMerchantCoinSettingsPayments(null, this)
    }
}
