/*
 * Function reference bound to a PersonalViewModel. When invoked, it reads service availability
 * from the current state and either sends ServiceAvailableEffect or shows a service-unavailable
 * message.
 */
package unnamed

import com.belvirel.bundle.R
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ServiceAvailabilityAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        val viewModel = receiver as PersonalViewModel
        // Comparing with true means a null flag is treated like false and shows the error.
        if (viewModel.state.value.isServiceAvailable == true) {
            viewModel.sendEffect(ServiceAvailableEffect)
        } else {
            viewModel.showMessage(UiText.resource(R.string.ui_errors_service_unavailable))
        }
    }
}
