package unnamed

// Class: CustomSnackbarVisuals
// Super: Object

data class CustomSnackbarVisuals(
    val snackbarType: AlertVariant,
    override val actionLabel: String?,
    override val duration: SnackbarLength,
    override val message: String,
    override val withDismissAction: Boolean,
    val onActionClick: Callback<Unit>?,
    val actionOnNewLine: Boolean,
    val paddingValues: ContentPadding
) : SnackbarSpec
