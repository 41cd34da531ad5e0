/*
 * Continuation record for a getMerchantSettingsBranding call. On each resume, invokeSuspend stores
 * the incoming value in result, sets the sign bit of label, and calls the repository again with
 * itself as the continuation. The fields are public so the repository call can read and write
 * them.
 */
package unnamed

@DebugMetadata(
    f = "MerchantBrandingRepository.kt",
    l = [51],
    m = "getMerchantSettingsBranding",
    c = "com.acmepay.bundle.data.repository.MerchantBrandingRepositoryImpl"
)
internal class MerchantBrandingContinuation(
    private val repository: MerchantBrandingRepository,
    completion: InterceptedContinuation<Any?>?
): InterceptedContinuation<Any?>(completion) {

    var savedRepository: MerchantBrandingRepository? = null
    var savedValue: ValueWithStatus? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // Sets only the top bit and keeps the lower bits, so a label of 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        return repository.getMerchantSettingsBranding(null, this)
    }
}
