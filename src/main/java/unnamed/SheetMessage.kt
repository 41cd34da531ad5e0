package unnamed

import androidx.compose.foundation.layout.PaddingValues

/** A message shown to the user as an alert: its text, kind and the padding of its toast. */
data class SheetMessage(
    val text: UiText,
    val alertVariant: AlertVariant,
    val toastPadding: PaddingValues,
)
