/*
 * Holds the suspended state of a getMerchantVerifyDomainKeys call: the saved repository, the
 * request result, the last resumed value and a state label.
 */
package unnamed

class MerchantVerifyDomainKeysContinuation(
    @JvmField val repository: MerchantSettingsRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(
    completion
) {
    @JvmField var savedRepository: MerchantSettingsRepositoryImpl? = null
    @JvmField var savedResult: RequestResult? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks the call as resumed.
        label = label or Int.MIN_VALUE
        // Re-enters the repository call with this object, which resumes from the stored label and
        // fields.
        return repository.getMerchantVerifyDomainKeys(null, this)
    }
}
