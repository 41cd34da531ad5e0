/*
 * Re-runs ListItemRow with the captured modifier, transaction card and content, using the Composer
 * it receives as its first argument, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentInvoker4 implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final TransactionCard state;
    public final ResultSupplier content;
    public final int changedFlags;

    public ComposableContentInvoker4(androidx.compose.ui.Modifier modifier, TransactionCard transactionCard, ResultSupplier resultSupplier, int changedFlags) {
        this.modifier = modifier;
        this.state = transactionCard;
        this.content = resultSupplier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // Sets the lowest bit of the captured flags before passing them through
        // updateChangedFlags.
        ListItemsKt.ListItemRow(this.modifier, this.state, this.content, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
