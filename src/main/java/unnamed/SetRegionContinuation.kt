/*
 * Saved state for a suspended setRegion call, kept so the call can resume.
 */
package unnamed

@DebugMetadata(c = "com.belvirel.bundle.data.network.repository.AccountRepositoryImpl", f = "AccountRepository.kt", l = [425], m = "setRegion")
class SetRegionContinuation(
    val repository: AccountRepositoryImpl,
    completion: InterceptedContinuation,
) : InterceptedContinuation(completion) {
    var savedRepository: AccountRepositoryImpl? = null
    var region: Region? = null
    var result: Any? = null
    var labelBits: Int = 0

    /**
     * Records the resumed value, sets the sign bit of labelBits, then calls setRegion again,
     * passing null with this object.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.labelBits = this.labelBits or Int.MIN_VALUE
        return this.repository.setRegion(null, this)
    }
}
