/*
 * Shows a label built from the title, wired to the dismiss callback.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ModalSheetContent(onDismiss: ResultSupplier<Unit>, title: UiText.Res) {
    LabelFactory.LabelText(onDismiss = onDismiss, text = TitleContent(title, 1))
}
