package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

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
) : SnackbarVisuals
