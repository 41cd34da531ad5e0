package unnamed

import androidx.compose.runtime.Composer

fun DateRangeState.RangeSelection.DateRangeContent(onDismiss: () -> Unit, composer: Composer, changed: Int) {
    val selection = this
    val restartComposer = composer.p(802913626)
    // If the caller left the low bits unset, 4 marks selection as changed and 2 as unchanged.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.k(selection)) 4 else 2) or changed
    } else {
        changed
    }
    // Same scheme for onDismiss, using 32 for changed and 16 for unchanged.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.k(onDismiss)) 32 else 16)
    }
    // Skipping needs both unchanged markers (2 and 16) and a clear lowest bit, plus
    // restartComposer.t().
    if ((dirty and 0x13) == 18 && restartComposer.t()) {
        restartComposer.y()
    } else {
        DismissibleSheet(
            0L,
            onDismiss,
            ComposableLambdas.remember(1854364792, object : (Any?, Any?, Any?) -> Any? {
                override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                    val contentComposer = p2 as Composer
                    if (((p3 as Number).toInt() and 0x11) == 16 && contentComposer.t()) {
                        contentComposer.y()
                    } else {
                        DateSelectionComponent(
                            true,
                            selection.start,
                            selection.end,
                            null,
                            false,
                            selection.onApplied,
                            onDismiss,
                            contentComposer,
                            6,
                            24
                        )
                    }
                    return Unit
                }
            }, restartComposer),
            restartComposer,
            (dirty and 0x70) or 0x180,
            1
        )
    }
    // The restart block re-runs this function with the same selection, onDismiss and original
    // changed value.
    val scope = restartComposer.X()
    if (scope != null) {
        scope.updateBlock = DateContentRestarter(selection, onDismiss, changed, 0)
    }
}
