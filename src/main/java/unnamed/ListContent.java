/*
 * Recomposition callback that calls the wallets filter sheet content again with the state, item
 * list, item content and dismiss action captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final DialogAction.Confirmation.CustomType state;
    public final ArrayList items;
    public final SheetContent content;
    public final ResultSupplier onDismiss;
    public final int changed;

    public ListContent(DialogAction.Confirmation.CustomType state, ArrayList<?> items, Function2 content, ResultSupplier onDismiss, int changed) {
        this.state = state;
        this.items = items;
        // Cast at construction, so a content lambda that is not a SheetContent fails here rather
        // than during composition.
        this.content = (SheetContent) content;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the stored flags before updateChangedFlags; the incoming changed
        // argument is only type-checked above.
        int updated = ComposeUtils.updateChangedFlags(this.changed | 1);
        ArrayList<?> list = this.items;
        SheetContent lambda = this.content;
        ResultSupplier result = this.onDismiss;
        TransactionFilterSheets.WalletsSheetContent(this.state, list, (Function2) lambda, result, composer, updated);
        return Unit.INSTANCE;
    }
}
