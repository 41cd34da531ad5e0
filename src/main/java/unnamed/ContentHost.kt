/*
 * Shows history filter content inside a dismissible sheet.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun Content(
    dialog: FilterDialog.WithConfig,
    onDismiss: ResultSupplier,
    onApply: ApplyCallback,
    callback: Function1<*, *>,
) {
    SheetContainer(onDismiss = onDismiss) {
        // Arguments are positional, in a different order from this function's parameters.
        HistoryFilterTitleContent(
            onApply,
            dialog,
            onDismiss,
            callback,
        )
    }
}
