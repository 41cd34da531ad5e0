/*
 * Continuation for AccountRepositoryImpl.setTimeZone that saves the suspended call's locals,
 * result and label so the call can resume.
 */
package unnamed

@gk0(
    c = "com.belvirel.bundle.data.network.repository.AccountRepositoryImpl",
    f = "AccountRepository.kt",
    l = [355],
    m = "setTimeZone",
)
class SetTimeZoneContinuation(
    val owner: AccountRepositoryImpl,
    completion: n50,
) : n50(completion) {
    var repository: AccountRepositoryImpl? = null
    var timeZone: TimeZoneRequest? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // This follows the usual Kotlin suspend convention: the sign bit on label marks a resumed
        // call, so setTimeZone re-enters with null and this continuation.
        this.label = label or Int.MIN_VALUE
        return owner.setTimeZone(null, this)
    }
}
