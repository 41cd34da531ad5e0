package unnamed

/**
 * The confirmation dialog for [confirmations]: the typed codes, each with its confirmation's type and
 * payload, go to [check]; a pass closes the dialog and runs [onPassed], a refusal shows the server's
 * message in it.
 */
fun codeConfirmation(
    confirmations: List<ConfirmResult>,
    check: suspend (ArrayList<BatchItem>) -> Result2<*, CodeErrors>,
    onPassed: () -> Unit,
) = DialogAction.Confirmation(
    data = ArrayList(confirmations.map { DialogAction.Confirmation.Data(it.type?.value, it.name, it.resendable, it.payload) }),
    onConfirmClicked = {
        when (val checked = check(ArrayList(confirmList.map { BatchItem(it.type, it.code, it.payload) }))) {
            is Result2.Success -> {
                onSuccess()
                onPassed()
            }
            is Result2.Failed -> onFailure(checked.businessError?.message)
        }
    },
    onDismissed = null,
)
