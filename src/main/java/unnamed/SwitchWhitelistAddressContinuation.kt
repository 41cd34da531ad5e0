/*
 * Holds the suspended state of switchWhitelistManagementAddress, whose saved fields and label let
 * that function resume. invokeSuspend stores the resumed value and re-enters the function with
 * this object.
 */
package unnamed

internal class SwitchWhitelistAddressContinuation(
    outer: WhitelistRepositoryImpl,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    @JvmField
    var owner: WhitelistRepositoryImpl? = null

    @JvmField
    var request: WhitelistAddressRequest? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    val outer: WhitelistRepositoryImpl = outer

    override fun invokeSuspend(data: Any?): Any? {
        result = data
        label = label or 0x80000000.toInt()
        return outer.switchWhitelistManagementAddress(null, null, this)
    }
}
