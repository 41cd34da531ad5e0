package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.unit.dp

// Class: CustomSnackbarVisuals
// Super: Object

data class CustomSnackbarVisuals(
    val snackbarType: AlertVariant,
    override val actionLabel: String?,
    override val duration: SnackbarDuration,
    override val message: String,
    override val withDismissAction: Boolean,
    val onActionClick: (() -> Unit)?,
    val actionOnNewLine: Boolean,
    val paddingValues: PaddingValues
) : SnackbarVisuals {
    // The form the permission and scan-error snackbar effects build: no dismiss action, no padding.
    constructor(message: String, actionLabel: String? = null, duration: SnackbarDuration, variant: AlertVariant) :
        this(variant, actionLabel, duration, message, false, null, false, PaddingValues(0.dp))
}
