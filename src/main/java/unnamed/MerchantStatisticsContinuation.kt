/*
 * Holds the state for a suspended call of MerchantBaseRepositoryImpl.getMerchantStatistics: the
 * saved repository and filter, the last result, and label.
 */
package unnamed

@gk0(
    c = "com.belvirel.bundle.data.repository.MerchantBaseRepositoryImpl",
    f = "MerchantBaseRepository.kt",
    l = [131],
    m = "getMerchantStatistics",
)
class MerchantStatisticsContinuation(
    @JvmField val repository: MerchantBaseRepositoryImpl,
    completion: n50,
) : n50(completion) {
    @JvmField
    var savedRepository: MerchantBaseRepositoryImpl? = null

    @JvmField
    var savedFilter: MerchantStatisticsFilter? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Stores the result, sets label's sign bit, then calls getMerchantStatistics again with
        // null arguments and this object as the last argument.
        label = label or Int.MIN_VALUE
        return repository.getMerchantStatistics(null, null, null, this)
    }
}
