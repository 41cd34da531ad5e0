/*
 * Carries the suspended state of repository.deleteWhitelistIp: the saved repository, the saved
 * value, the result and the label stay in this object between suspensions, and invokeSuspend
 * re-enters that method with it.
 */
package unnamed

@gk0(c = "com.belvirel.basewhitelist.data.repository.WhitelistRepositoryImpl", f = "WhitelistRepository.kt", l = [138], m = "deleteWhitelistIp")
class DeleteWhitelistIpContinuation(
    @JvmField val repository: WhitelistRepositoryImpl,
    continuation: InterceptedContinuation?
) : InterceptedContinuation(continuation) {
    @JvmField
    var savedRepository: WhitelistRepositoryImpl? = null

    @JvmField
    var savedValue: ValueWithStatus? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The OR keeps the lower bits of label while setting its sign bit; the saved fields are
        // left in place for deleteWhitelistIp to read back.
        label = label or Int.MIN_VALUE
        return repository.deleteWhitelistIp(null, this)
    }
}
