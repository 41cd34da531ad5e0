/*
 * Each invoke passes the holder's current address, possibly null, to callback.
 */
package unnamed

internal class StringCallbackAction(

    private val holder: WhitelistManagementAddressModel,
    private val callback: (String?) -> Unit
): ResultSupplier<Unit> {

    override fun invoke() = callback.invoke(holder.address)
}
