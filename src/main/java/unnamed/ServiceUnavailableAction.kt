/*
 * Callable function reference that acts on a PersonalViewModel: when the service is available it
 * sends an event, otherwise it shows an unavailable-service message.
 */
package unnamed

import com.belvirel.bundle.R
import kotlin.jvm.internal.FunctionReferenceImpl

class ServiceUnavailableAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        // The bound receiver must be a PersonalViewModel; any other value makes this cast throw.
        val personalViewModel = receiver as PersonalViewModel
        if (personalViewModel.state.value.isServiceAvailable) {
            personalViewModel.sendEvent(ServiceAvailableEvent)
        } else {
            showMessage(personalViewModel, UiText.resource(R.string.ui_errors_service_unavailable))
        }
    }
}
