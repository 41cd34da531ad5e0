// Entries of unnamed/DialogHost.kt (the dialog contents, the cases of dialogContentFor) whose
// content class is not in the build yet. Not compiled.
// Each case goes back into dialogContentFor's when, unchanged and before "else -> null", when its
// content class comes into the build: ConfigurableTextField for
// ConfigurableDialog.

// ---- private fun dialogContentFor(action: DialogAction): DialogActionContent? = when (action) {
// in source: Confirmation
    is DialogAction.ScanPaymentQrCode -> ConfigurableTextField(action)
// ---- else -> null }
