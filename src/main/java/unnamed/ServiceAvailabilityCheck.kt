/*
 * Function reference whose invoke treats its bound receiver as a PersonalViewModel. When the
 * current PersonalState has isServiceAvailable equal to true, it dispatches SelectAccountType with
 * the PERSONAL value. A false or null flag shows the service-unavailable message instead.
 */
package unnamed

internal class ServiceAvailabilityCheck(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(
    arity = arity,
    receiver = receiver,
    owner = owner,
    name = name,
    signature = signature,
    flags = flags
), ResultSupplier {

    override fun invoke(): Any? {
        val it = this.receiver as PersonalViewModel
        if ((it.mutableState.value as PersonalState).isServiceAvailable == true) {
            it.dispatch(SelectAccountType(AccountType.PERSONAL.value))
        } else {
            it.showMessage(
                UiText.resource(
                    com.belvirel.bundle.R.string.ui_errors_service_unavailable
                )
            )
        }
        return Unit
    }
}
