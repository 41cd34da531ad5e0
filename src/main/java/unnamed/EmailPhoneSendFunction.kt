/*
 * Sends the entered email or phone value to a use case chosen by the view model's current
 * PinAction state and feeds each emission back into the view model's onAction. Add states go
 * through analytics with an optional password. Change states go through useCase with a
 * SendRequest, and phone values are first formatted with the stored country code. Any other state
 * sends nothing.
 */
package unnamed

class EmailPhoneSendFunction(
    private val viewModel: EmailPhoneViewModel,
    private val email: String?,
    private val method: SendMethod,
    private val code : String
) {
    suspend operator fun invoke() {
        // The state is read once, so a later state change does not redirect a send already in
        // progress.
        val viewState = viewModel.mutableState.value.viewState
        val context = viewModel.ioContext

        when {
            viewState is PinAction.AddEmail || viewState is PinAction.AddPhone -> {
                // The code is sent as the password only while showPassword is true; otherwise the
                // password is null.
                viewModel.analytics.execute(
                    AddEmailPhoneUseCaseData(
                        value = email,
                        needSendVerificationCode = method.name,
                        password = if(viewModel.mutableState.value.showPassword) code else null
                    ),
                    context
                ).collectWith(viewModel::onAction)
            }

            viewState is PinAction.ChangeEmail -> {
                viewModel.useCase.execute(
                    SendRequest(value = email, method = method.name),
                    context
                ).collectWith(viewModel::onAction)
            }

            viewState is PinAction.ChangePhone -> {
                // In this branch the email parameter holds the phone input, which PhoneFormatter
                // combines with the state's countryCode before sending.
                val phone = PhoneFormatter.format(
                    phoneCode = viewModel.mutableState.value.countryCode,
                    phone = email
                )
                viewModel.useCase.execute(
                    SendRequest(value = phone, method = method.name),
                    context
                ).collectWith(viewModel::onAction)
            }

            else -> {}
        }
    }
}
