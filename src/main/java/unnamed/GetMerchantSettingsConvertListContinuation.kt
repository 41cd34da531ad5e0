/*
 * Keeps the suspended state of the repository's getMerchantSettingsConvertList call: savedValue
 * holds a local kept across a suspension, and resuming calls the method again with a null first
 * argument and this object.
 */
package unnamed

@gk0(c = "com.belvirel.bundle.data.repository.MerchantSettingsRepositoryImpl", f = "MerchantSettingsRepository.kt", l = [130], m = "getMerchantSettingsConvertList")
class GetMerchantSettingsConvertListContinuation(
    private val repository: MerchantSettingsRepositoryImpl,
    completion: n50?
) : n50(completion) {
    var savedValue: Oi2? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        result = `$result`
        label = Int.MIN_VALUE or label
        return repository.getMerchantSettingsConvertList(null, this)
    }
}
