/*
 * No-argument callback that hands the model's uuid to the wrapped callback.
 */
package unnamed

class UuidSelectCallback(
    private val model: WhitelistManagementAddressModel,
    private val callback: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(model.uuid)
    }
}
