package unnamed

import androidx.compose.runtime.Composer

internal class FilterSheetContent(
    val filterData: TransactionsApplyCallback,
    val filterScope: DialogAction.TransactionsFilterDialog,
    val onDismiss: () -> Unit,
    val onApply: (DialogAction) -> Unit
) : ComposableContent<LayoutScope, Composer, Int, Unit> {
    override fun invoke(scope: LayoutScope, composer: Composer, flags: Int) {
        // Skips only when the flags have bit 0x10 set and bit 0x01 clear, and the composer allows
        // skipping. For example, flags 16 skips and flags 17 does not.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The whole filterData is wrapped as a Both block.
            val block = Block.Both(filterData)
            val title =
                StringValues.stringResource(com.belvirel.bundle.R.string.filter, composer)
            FilterDialog.content(filterScope, title, onDismiss, block, onApply, composer, 0)
        }
    }
}
