/*
 * Keeps the suspension state of the repository's getCountries call. On resume it stores the
 * result, sets the sign bit of the label and calls getCountries again, passing itself as the
 * continuation.
 */
package unnamed

@CoroutineDebugInfo(
    c = "com.example.bundle.data.repository.LocalizationRepositoryImpl",
    f = "LocalizationRepository.kt",
    l = [50],
    m = "getCountries"
)
class GetCountriesContinuation(
    @JvmField val repository: LocalizationRepositoryImpl,
    continuation: ContinuationBase?
) : ContinuationBase(continuation) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var countries: LocalizationRepositoryImpl? = null

    @JvmField
    var countryCode: ValueWithStatus? = null

    override fun invokeSuspend(obj: Any?): Any? {
        this.result = obj
        this.label = label or Integer.MIN_VALUE
        return repository.getCountries(this)
    }
}
